package app.resources;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsStore {
    // Biến lưu trữ dữ liệu
    private SharedPreferences mPreferences;

    // Biến edit dữ liệu
    private SharedPreferences.Editor mEditor;

    // Biến context lưu trữ tạm thời, chúng ta cần context để truy xuất dữ liệu application
    private Context mContext;
    // Tham số mode dùng để lưu trữ dữ liệu và chỉ xem được trong ứng dụng.
    private int mode;

    // Tên file lưu trữ
    private final String PREFERENCES_NAME = "preferences";

    // key đếm unlock
    private final String unlockCountKey;
    // key đếm column
    private final String columnCountKey;
    // key đếm row
    private final String rowCountKey;
    // key uri
    private final String uriKey;

    /**
     * Every instance opens the same private preferences file, so separate instances share the same
     * values.
     */
    public SettingsStore(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        mode = Context.MODE_PRIVATE;
        unlockCountKey = "countUnlock";
        columnCountKey = "countColum";
        rowCountKey = "countRow";
        uriKey = "uriImage";
        this.mContext = context;
        mPreferences = mContext.getSharedPreferences(PREFERENCES_NAME, mode);
        mEditor = mPreferences.edit();
    }

    // getter đếm unlock
    public final int getUnlockCount() {
        return mPreferences.getInt(unlockCountKey, 0);
    }

    // setter đếm unlock
    public final void setUnlockCount(int count) {
        mEditor.putInt(unlockCountKey, count);
        // commit writes synchronously on the calling thread, so the new count is saved before this
        // method returns.
        mEditor.commit();
    }

    // getter cột
    public final int getColumnCount() {
       // Returns 3 until a column count has been stored.
       return mPreferences.getInt(columnCountKey, 3);
    }

    // getter hàng
    public final int getRowCount() {
        // Returns 3 until a row count has been stored.
        return mPreferences.getInt(rowCountKey, 3);
    }

    // getter uri
    public final String getUri() {
        // No default is given, so the result is null until a uri has been stored.
        String string = mPreferences.getString(uriKey, null);
        return string;
    }
}
