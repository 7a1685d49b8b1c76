/*
 * Receives Pair values and unpacks them into a HairCut and a number without using either, so its
 * only effect is an exception when the value has other types.
 */
package welderex.observers;

import androidx.lifecycle.Observer;

import com.britefen.welderex.data.HairCut;

import kotlin.Pair;

public final class HairCutPairObserver implements Observer {
    /**
     * A single stateless instance is shared by all callers.
     */
    public static final HairCutPairObserver INSTANCE = new HairCutPairObserver();

    @Override
    public final void onChanged(Object value) {
        // 只解包数据，不做其他处理
        Pair it = (Pair) value;
        HairCut hairCut = (HairCut) it.getFirst();
        ((Number) it.getSecond()).intValue();
    }
}
