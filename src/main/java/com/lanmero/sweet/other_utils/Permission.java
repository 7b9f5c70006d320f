/*
 * Immutable value describing one runtime permission result: its name, whether it was granted, and
 * whether a rationale should be shown. The two-argument constructor fixes the rationale flag to
 * false. equals and hashCode both use all three fields, so equal instances behave as the same key
 * in hashed collections.
 */
package com.lanmero.sweet.other_utils;

public class Permission {
    /**
     * Name of the permission.
     */
    public final String name;

    /**
     * 已授予或否。
     */
    public final boolean granted;

    /**
     * 用户拒绝权限时为true，但未选中“永不询问”。
     * 如果用户接受权限，则值始终为false。
     */
    public final boolean shouldShowRequestPermissionRationale;

    /**
     * 准备实例
     *
     * @param name    权限名称
     * @param granted 权限是否批准
     */
    public Permission(String name, boolean granted) {
        // Delegates with the rationale flag set to false.
        this(name, granted, false);
    }

    /**
     * 准备实例
     *
     * @param name                            权限名称
     * @param granted                         权限是否批准
     * @param shouldShowRequestPermissionRationale 权限是否被拒绝
     */
    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }

    @Override
    public boolean equals(Object o) {
        boolean result;
        if (this == o) {
            result = true;
        } else if (o == null || getClass() != o.getClass()) {
            result = false;
        } else {
            Permission that = (Permission) o;
            result = granted == that.granted
                    && shouldShowRequestPermissionRationale == that.shouldShowRequestPermissionRationale
                    && name.equals(that.name);
        }
        return result;
    }

    @Override
    public int hashCode() {
        // Standard multiply-by-31 mix: granted true and rationale false give (h*31+1)*31+0, where
        // h is the name's hash.
        int result = name.hashCode();
        result = 31 * result + (granted ? 1 : 0);
        result = 31 * result + (shouldShowRequestPermissionRationale ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Example: Permission{name='a', granted=true, shouldShowRequestPermissionRationale=false}.
        return "Permission{"
                + "name='"
                + name
                + '\''
                + ", granted="
                + granted
                + ", shouldShowRequestPermissionRationale="
                + shouldShowRequestPermissionRationale
                + '}';
    }
}
