package com.britefen.welderex.util

/**
 * 功能：权限管理
 */
interface PermissionUtil {

}
