/*
 * Provides ImageSegmentation through an injectable constructor that takes no arguments.
 */
package segmentation

import com.britefen.welderex.util.ImageSegmentation
import javax.inject.Inject

class ImageSegmentationImpl @Inject constructor() : ImageSegmentation
