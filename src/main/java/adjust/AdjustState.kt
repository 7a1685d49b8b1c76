package adjust

/** The toggles of AdjustDialog: white mask, compare (haircut hidden) and moving the whole face. */
data class AdjustState(
    val isWhiteMask: Boolean,
    val isCompare: Boolean = false,
    val allMoved: Boolean = false,
)
