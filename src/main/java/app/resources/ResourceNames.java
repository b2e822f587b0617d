/*
 * Exposes three fixed names, two sound file names and one item name, through a static companion
 * object. The private static fields have no setters, so each getter returns its initial string.
 */
package app.resources;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ResourceNames {

    public static final Companion companion = new Companion(null);
    private static String itemUpdateName = "updateitemHome";
    private static String clickSound = "music_click.mp3";
    private static String victorySound = "victory.mp3";

    public static final class Companion {
        private Companion() {
        }

        /**
         * Public overload that ignores its marker argument; the static companion field passes null
         * to it to build the single shared instance.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final String getItemUpdateName() {
            return ResourceNames.itemUpdateName;
        }

        public final String getClickSound() {
            return ResourceNames.clickSound;
        }

        public final String getVictorySound() {
            return ResourceNames.victorySound;
        }
    }
}
