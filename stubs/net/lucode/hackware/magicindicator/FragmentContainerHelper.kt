// Stand-in for MagicIndicator's FragmentContainerHelper (net.lucode.hackware.magicindicator, not served by any
// registry): passes a selected page on to its indicators.
package net.lucode.hackware.magicindicator

class FragmentContainerHelper(vararg indicators: MagicIndicator) {
    private val indicators = indicators.toList()

    fun handlePageSelected(selectedIndex: Int) {
        indicators.forEach { it.onPageSelected(selectedIndex) }
    }
}
