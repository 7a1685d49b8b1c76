/*
 * Reports a Male choice on each click: it reads the gender-changed callback from the SexChooseView
 * passed in and calls it with Gender.Male if one is set, without using the clicked View.
 */
package sexchoose;

import android.view.View;

import com.britefen.welderex.ui.main.widget.Gender;
import com.britefen.welderex.ui.main.widget.SexChooseView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MaleClickListener implements View.OnClickListener {
    public final SexChooseView sexChooseView;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Gender gender;
        SexChooseView sexChooseView2 = this.sexChooseView;
        // Throws if the captured view is null, before any callback is read.
        Intrinsics.checkNotNullParameter(sexChooseView2, "this$0");
        gender = Gender.Male;
        Function1<? super Gender, Unit> function1 = sexChooseView2.getGenderChangedListener();
        // With no callback registered, the click does nothing.
        if (function1 != null) {
            function1.invoke(gender);
        }
    }

    public MaleClickListener(SexChooseView sexChooseView2) {
        this.sexChooseView = sexChooseView2;
    }
}
