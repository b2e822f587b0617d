/*
 * Wraps one SharedPreferences file named "preferences" with typed getters and setters for strings,
 * a version code, flags and a time setting. The constructor opens the file and keeps one editor
 * for all writes, and each setter puts a single value and commits it at once. A shared instance
 * lives in a volatile static field, filled by PrefsFactory.getOrCreate from the application
 * context and read through getInstance. Reads return fixed defaults for missing keys.
 */
package app.call;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefsManager {

    private SharedPreferences prefs;

    private SharedPreferences.Editor editor;

    private Context context;

    /**
     * Never assigned here, so it keeps the int default 0 and the file opens with mode 0.
     */
    private int mode;

    private String preferencesName = "preferences";
    private String nameKey = "name";
    private String versionCodeKey = "app_version_code";
    private String requiredVersionKey = "check_required_version";
    private String notificationKey = "mgs_notification";
    private String extraKey = "mgs_sssss";
    private String showDataKey = "show_data";
    private String timeSettingKey = "time_setting";

    /**
     * These are set in the constructor rather than at declaration; their values match imageKey and
     * memberKey in ExtraKeys.
     */
    private String imageKey;
    private String memberKey;

    /**
     * Volatile, so a manager stored by one thread is visible to others calling getInstance without
     * locking.
     */
    private static volatile  PrefsManager instance;

    /**
     * The context must be non-null: throw null raises NullPointerException, so a null argument
     * fails here. The editor created here is reused by every setter.
     */
    public PrefsManager(Context context) {

        this.imageKey = "image";
        this.memberKey = "member";

        // the context field is not set yet at this point, so both stay null here
        this.prefs = this.context != null ? this.context.getSharedPreferences(this.preferencesName, 0) : null;
        this.editor = this.prefs != null ? this.prefs.edit() : null;

        this.context = context;
        if(this.context == null) {
            throw null;
        } else {
             // Reopens the file now that context is set, replacing the null prefs from the earlier
             // assignment.
             this.prefs = this.context.getSharedPreferences(
                    this.preferencesName,
                    this.mode);
            SharedPreferences createdPrefs = this.prefs;
            if (this.prefs == null) {
                throw null;
            } else {
                this.editor = createdPrefs.edit();
            }
        }
    }

    /**
     * Overwrites the shared instance with whatever is passed, including null, without locking.
     */
    public static final void setInstance(PrefsManager instance) {

        PrefsManager.instance = instance;
    }

    /**
     * May return null until getOrCreate or setInstance has stored a manager.
     */
    public static final PrefsManager getInstance() {
        return instance;
    }


    public static final PrefsFactory factory = new PrefsFactory();

    /**
     * Returns 0 when no version code has been stored.
     */
    public final int getVersionCode() {
        SharedPreferences prefs = this.prefs;
        if(this.prefs == null) {
            throw null;
        } else {
            return prefs.getInt(this.versionCodeKey, 0);
        }
    }

    /**
     * commit writes synchronously on the calling thread; its boolean result is dropped, so a
     * failed write goes unreported.
     */
    public final void setVersionCode(int versionCode) {
        SharedPreferences.Editor editor = this.editor;
        if(editor == null) {
            throw null;
        } else {
            editor.putInt(this.versionCodeKey, versionCode);
            SharedPreferences.Editor editorToCommit = this.editor;
            if(this.editor == null) {
                throw null;
            } else {
                editorToCommit.commit();
            }
        }
    }

    /**
     * A null name reaches putString, which Android's editor treats as removing the key, so
     * getImage then returns the empty default.
     */
    public final void setImage(String name) {
        SharedPreferences.Editor editor = this.editor;
        if(this.editor == null) {
            throw null;
        } else {
            editor.putString(this.imageKey, name);
            SharedPreferences.Editor editorToCommit = this.editor;
            if(this.editor == null) {
                throw null;
            } else {
                editorToCommit.commit();
            }
        }
    }

    public final void setShowData(boolean showData) {
        SharedPreferences.Editor editor = this.editor;
        if(this.editor == null) {
            throw null;
        } else {
            editor.putBoolean(this.showDataKey, showData);
            SharedPreferences.Editor editorToCommit = this.editor;
            if(this.editor == null) {
                throw null;
            } else {
                editorToCommit.commit();
            }
        }
    }

    /**
     * A missing key yields an empty string, not null.
     */
    public final String getImage() {
        SharedPreferences prefs = this.prefs;
        if(this.prefs == null) {
            throw null;
        } else {
            String value = prefs.getString(this.imageKey, "");
            return value;
        }
    }

    /**
     * getTimeSetting reads this value back, and its default is 1 rather than 0.
     */
    public final void setTimeSetting(int timeSetting) {
        SharedPreferences.Editor editor = this.editor;
        if(this.editor == null) {
            throw null;
        } else {
            editor.putInt(this.timeSettingKey, timeSetting);
            SharedPreferences.Editor editorToCommit = this.editor;
            if(this.editor == null) {
                throw null;
            } else {
                editorToCommit.commit();
            }
        }
    }

    public final void setMember(String name) {
        SharedPreferences.Editor editor = this.editor;
        if(this.editor == null) {
            throw null;
        } else {
            editor.putString(this.memberKey, name);
            SharedPreferences.Editor editorToCommit = this.editor;
            if(this.editor == null) {
                throw null;
            } else {
                editorToCommit.commit();
            }
        }
    }

    public final void setRequiredVersionCheck(boolean requiredVersionCheck) {
        SharedPreferences.Editor editor = this.editor;
        if(this.editor == null) {
            throw null;
        } else {
            editor.putBoolean(this.requiredVersionKey, requiredVersionCheck);
            SharedPreferences.Editor editorToCommit = this.editor;
            if(this.editor == null) {
                throw null;
            } else {
                editorToCommit.commit();
            }
        }
    }

    public final String getMember() {
        SharedPreferences prefs = this.prefs;
        if(this.prefs == null) {
            throw null;
        } else {
            String value = prefs.getString(this.memberKey, "");
            return value;
        }
    }

    public final void setNotification(String mgs) {
        SharedPreferences.Editor editor = this.editor;
        if(this.editor == null) {
            throw null;
        } else {
            editor.putString(this.notificationKey, mgs);
            SharedPreferences.Editor editorToCommit = this.editor;
            if(this.editor == null) {
                throw null;
            } else {
                editorToCommit.commit();
            }
        }
    }

    public final String getName() {
        SharedPreferences prefs = this.prefs;
        if(this.prefs == null) {
            throw null;
        } else {
            String value = prefs.getString(this.nameKey, "");
            return value;
        }
    }

    public final void setName(String name) {
        SharedPreferences.Editor editor = this.editor;
        if(this.editor == null) {
            throw null;
        } else {
            editor.putString(this.nameKey, name);
            SharedPreferences.Editor editorToCommit = this.editor;
            if(this.editor == null) {
                throw null;
            } else {
                editorToCommit.commit();
            }
        }
    }

    public final void setExtra(String name) {
        SharedPreferences.Editor editor = this.editor;
        if(this.editor == null) {
            throw null;
        } else {
            editor.putString(this.extraKey, name);
            SharedPreferences.Editor editorToCommit = this.editor;
            if(this.editor == null) {
                throw null;
            } else {
                editorToCommit.commit();
            }
        }
    }

    /**
     * Defaults to false when the flag was never written.
     */
    public final boolean isRequiredVersionCheck() {
        SharedPreferences prefs = this.prefs;
        if(this.prefs == null) {
            throw null;
        } else {
            return prefs.getBoolean(this.requiredVersionKey, false);
        }
    }

    /**
     * Defaults to 1, so an unset setting reads as 1, while setTimeSetting(0) stores 0 and reads
     * back 0.
     */
    public final int getTimeSetting() {
        SharedPreferences prefs = this.prefs;
        if(this.prefs == null) {
            throw null;
        } else {
            return prefs.getInt(this.timeSettingKey, 1);
        }
    }

    public static final class PrefsFactory {

        private PrefsFactory() {
        }

        public final PrefsManager getInstance() {

            return PrefsManager.getInstance();
        }

        /**
         * When no manager is stored, this builds one from the application context inside a lock on
         * the factory and stores it; otherwise it returns the stored manager and ignores context.
         * For example, a first call with an Activity creates a manager bound to the application
         * context, not the Activity, and a second call returns that same object. A null context is
         * forwarded as null, so the constructor throws NullPointerException.
         */
        public final PrefsManager getOrCreate(Context context) {
            PrefsManager instance = this.getInstance();

            if (instance == null) {
                synchronized (this) {
                    instance = new PrefsManager(context != null ? context.getApplicationContext() : null);
                    // Routes through the factory's setInstance, which writes the volatile static
                    // field.
                    PrefsManager.factory.setInstance(instance);
                }
            }
            return instance;
        }

        public final void setInstance(PrefsManager prefs) {


            PrefsManager.setInstance(prefs);
        }
    }
}
