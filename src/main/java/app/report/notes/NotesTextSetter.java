/*
 * Copies each notes string it receives into the notes input of a NotesFragment. create stores the
 * received value in text on a fresh instance, and invoke runs that instance once. invokeSuspend
 * then writes the string into the binding's EditText without suspending.
 */
package app.report.notes;

import android.widget.EditText;

import com.briletix.sleepcenter.history.notes.NotesFragment;

import app.input.NotesBinding;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class NotesTextSetter extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create and read back as a String, so a value that is not a String fails the cast
     * in invokeSuspend.
     */
    public Object text;
    public final NotesFragment fragment;

    /** The collector NotesFragment hands to the flow collection. */
    public NotesTextSetter(NotesFragment notesFragment) {
        this(notesFragment, null);
    }

    public NotesTextSetter(NotesFragment notesFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = notesFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        NotesTextSetter continuation2 = new NotesTextSetter(this.fragment, continuation);
        continuation2.text = obj;
        return continuation2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        NotesTextSetter continuation = (NotesTextSetter) create((String) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        String str = (String) this.text;
        NotesBinding binding = this.fragment.binding;
        // The fragment's binding must still exist when a value arrives; if it is null,
        // checkNotNull throws instead of writing.
        Intrinsics.checkNotNull(binding);
        ((EditText) binding.notesInput).setText(str);
        return Unit.INSTANCE;
    }
}
