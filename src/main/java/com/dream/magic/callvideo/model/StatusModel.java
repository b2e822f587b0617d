/*
 * An integer status with sell and slider lists of SellModel. Both lists start null and have no
 * accessors.
 */
package com.dream.magic.callvideo.model;

import java.util.ArrayList;

public class StatusModel {

    private int status;
    private ArrayList<SellModel> sell = null;
    private ArrayList<SellModel> slider = null;



}
