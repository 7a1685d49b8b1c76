package payload

/**
 * Partial-bind payload for a horizontal section row: which change (type) happened to which
 * item (position) of the nested list.
 */
data class ItemPayload(val type: Int, val position: Int)
