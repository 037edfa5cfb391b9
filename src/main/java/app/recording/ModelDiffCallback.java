/*
 * Compares two list items in one of five ways chosen by kind, casting both items to the entity
 * type that kind selects. Method b decides whether two items hold equal content, and d decides
 * whether they are the same item. For each kind, d checks a narrower key than b, such as the
 * recording id instead of full Recording equality.
 */
package app.recording;

import y1.b_2;

import app.home.screen.HomeCardId;

import app.sleep.entity.Factor;
import app.sleep.entity.Recording;
import app.sleep.entity.Sound;

import z5.Intrinsics;

public final class ModelDiffCallback extends b_2 {
    /**
     * Selects the item type: 0 is Recording, 1 is HomeCardId, 2 and 3 are Factor, and every other
     * value is Sound; items of another type make the casts throw ClassCastException.
     */
    public final int kind;

    public ModelDiffCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean b(Object oldItem, Object newItem) {
        switch (this.kind) {
            case 0:
                return ((Recording) oldItem).equals((Recording) newItem);
            case 1:
                // The == operator compares references, so only the very same instance matches, in
                // both b and d.
                return (HomeCardId) oldItem == (HomeCardId) newItem;
            case 2: {
                Factor oldFactor = (Factor) oldItem;
                Factor newFactor = (Factor) newItem;
                // Kind 2 looks only at title and selection, so changes to other Factor fields
                // count as equal content.
                return Intrinsics.areEqual(oldFactor.title, newFactor.title) && oldFactor.isSelected == newFactor.isSelected;
            }
            case 3:
                return ((Factor) oldItem).equals((Factor) newItem);
            default:
                return ((Sound) oldItem).equals((Sound) newItem);
        }
    }

    @Override
    public final boolean d(Object oldItem, Object newItem) {
        switch (this.kind) {
            case 0: {
                Recording oldRecording = (Recording) oldItem;
                Recording newRecording = (Recording) newItem;
                return oldRecording.id == newRecording.id;
            }
            case 1:
                return (HomeCardId) oldItem == (HomeCardId) newItem;
            case 2: {
                Factor oldFactor = (Factor) oldItem;
                Factor newFactor = (Factor) newItem;
                // Kind 2 keys factors by title, so two factors sharing a title count as the same
                // item even when their ids differ.
                return Intrinsics.areEqual(oldFactor.title, newFactor.title);
            }
            case 3: {
                Factor oldFactor2 = (Factor) oldItem;
                Factor newFactor2 = (Factor) newItem;
                return Intrinsics.areEqual(oldFactor2.id, newFactor2.id);
            }
            default: {
                Sound oldSound = (Sound) oldItem;
                Sound newSound = (Sound) newItem;
                return Intrinsics.areEqual(oldSound.id, newSound.id);
            }
        }
    }
}
