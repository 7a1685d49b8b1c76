package com.britefen.welderex.util

/**
 * 功能：图像分隔
 */
interface ImageSegmentation {

}
