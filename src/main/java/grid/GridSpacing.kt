package grid

/**
 * Spacing of a grid: between columns (horizontal) and between rows (vertical).
 */
data class GridSpacing(
    val horizontal: SpacingValue,
    val vertical: SpacingValue,
)

/**
 * The two ways an item decoration shares a spacing value out between the cells of a row or column.
 */
sealed class SpacingValue {
    abstract val value: Int

    data class FractionalSpacing(override val value: Int) : SpacingValue()

    data class FixedSpacing(override val value: Int) : SpacingValue()
}
