package blur

/**
 * How to blur a capture: radius in pixels of the scaled-down bitmap, sampling = the factor it is
 * scaled down by, width/height = the size of the captured view.
 */
class BlurOptions {
    var radius: Int = 25
    var sampling: Int = 1
    var width: Int = 0
    var height: Int = 0
}
