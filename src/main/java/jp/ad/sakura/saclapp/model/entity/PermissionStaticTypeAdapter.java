/*
 * Lets Orma store Permission columns as text. serialize writes the constant's name(), and
 * deserialize turns it back with valueOf, so the two together return the same constant that was
 * stored.
 */
package jp.ad.sakura.saclapp.model.entity;

import androidx.annotation.NonNull;

import com.github.gfx.android.orma.annotation.StaticTypeAdapter;

@StaticTypeAdapter(
        serializedType = String.class,
        targetType = Permission.class
)
public class PermissionStaticTypeAdapter {

    @NonNull
    public static Permission deserialize(@NonNull String serialized) {
        // valueOf throws IllegalArgumentException for any string that is not exactly a constant
        // name; differences in case count as a mismatch.
        return Permission.valueOf(serialized);
    }

    @NonNull
    public static String serialize(@NonNull Permission deserialized) {
        return deserialized.name();
    }

}
