/*
 * An edit text that reports the back key while the input method is still active, through an
 * optional callback. The callback gets Unit and fires before the default handling, which still
 * runs afterwards.
 */
package com.norridor.aiphotogenerator.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class CustomEditText extends AppCompatEditText {
    /**
     * Null when nothing is registered; the key handler then does nothing extra.
     */
    public Function1<? super Unit, Unit> onCancelTextInput;

    public CustomEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public final Function1<Unit, Unit> getOnCancelTextInput() {
        // The cast only narrows the wildcard parameter type; the stored function is returned as it
        // is.
        return (Function1<Unit, Unit>) this.onCancelTextInput;
    }

    @Override
    public final boolean onKeyPreIme(int keyCode, KeyEvent keyEvent) {
        Intrinsics.checkNotNullParameter(keyEvent, "event");
        // Back key while the keyboard is shown, once per press on its key down
        if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            Function1<? super Unit, Unit> callback = this.onCancelTextInput;
            if (callback != null) {
                callback.invoke(Unit.INSTANCE);
            }
        }
        // The callback never consumes the event; whether it is consumed is left to the superclass.
        return super.onKeyPreIme(keyCode, keyEvent);
    }

    public final void setOnCancelTextInput(Function1<? super Unit, Unit> function1) {
        this.onCancelTextInput = function1;
    }
}
