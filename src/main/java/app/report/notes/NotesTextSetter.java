package app.report.notes;

import android.widget.EditText;

import com.briletix.sleepcenter.history.notes.NotesFragment;

import databinding.NotesBinding;

import l5.Unit;

import p5.Continuation;

import r5.SuspendLambda;

import y5.Function2;

import z5.Intrinsics;

/**
 * Puts each emitted notes string into the fragment's notes input.
 */
public final class NotesTextSetter extends SuspendLambda implements Function2 {
    public Object text;
    public final NotesFragment fragment;

    public NotesTextSetter(NotesFragment notesFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = notesFragment;
    }

    @Override
    public final Continuation b(Object obj, Continuation continuation) {
        // Each run gets a fresh instance holding the emitted value.
        NotesTextSetter continuation2 = new NotesTextSetter(this.fragment, continuation);
        continuation2.text = obj;
        return continuation2;
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        NotesTextSetter continuation = (NotesTextSetter) b((String) obj, (Continuation) obj2);
        Unit unit = Unit.a;
        continuation.p(unit);
        return unit;
    }

    @Override
    public final Object p(Object obj) {
        b3.a_2.f0(obj);
        String str = (String) this.text;
        NotesBinding binding = this.fragment.binding;
        // Fails if the binding is gone, so this must run only while the fragment's view exists.
        Intrinsics.b(binding);
        ((EditText) binding.notesInput).setText(str);
        return Unit.a;
    }
}
