/*
 * Looks up an Android resource id by name through reflection on the app's generated R inner
 * classes, returning 0 when the lookup fails.
 */
package com.zalnelix.phone.android.tumor.utils;

import android.content.Context;

import java.lang.reflect.Field;

public class ResourceIds {
    /**
     * 从指定的resource id 文件里，取得resource字段对应的id值。
     * 
     * @param context
     *            上下文
     * @param idsPackage
     *            R 中的资源类型内部类名，如 id、layout
     * @param resourceName
     *            反射获取的资源名.
     * 
     * @return 返回找到resource的id，找不到时为0
     */
    public static int getResourceId(Context context, String idsPackage,
            String resourceName) {
        int resourceId = 0;
        try {
            // Example: type layout and name main resolve field main of class <package>.R$layout,
            // so the R class must live in the package returned by getPackageName.
            Field idField = Class.forName(
                    context.getPackageName() + ".R$" + idsPackage).getField(
                    resourceName);
            // The field is static, so the object passed to get is ignored; a missing class or
            // field, or any other exception, gives 0.
            resourceId = Integer.parseInt(idField.get(idField.getName())
                    .toString());
        } catch (Exception e) {
            resourceId = 0;
        }

        return resourceId;
    }
}
