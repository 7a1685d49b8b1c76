package guide

/**
 * The step of the 9-grid's first-visit guide: change photo, then the haircut list, then templates,
 * then the decorated area; all false means no guide. GuideHighlightState(true) is the first step.
 */
data class GuideHighlightState(
    val showPhotoGuide: Boolean = false,
    val showHairListGuide: Boolean = false,
    val showTemplateGuide: Boolean = false,
    val showDecorateGuide: Boolean = false,
)
