/*
 * Orders either recordings or toggle-group buttons, depending on kind. A kind of 0 puts recordings
 * that belong to the target report first. Any other kind orders the MaterialButtons of the target
 * toggle group. target must match kind, or the casts throw ClassCastException.
 */
package app.sleep.dao;

import app.sleep.entity.Recording;
import app.sleep.entity.Report;

import java.util.Objects;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import java.util.Comparator;

public final class SortComparator implements Comparator {
    public final int kind;
    public final Object target;

    public SortComparator(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Recording recording = (Recording) obj;
                Report report = (Report) this.target;
                Recording recording2 = (Recording) obj2;
                // Negating the match makes matching recordings compare as false and so sort first.
                // For example, with report id 5, a recording with reportId 5 against one with 7
                // gives compare(false, true) = -1. Objects.equals treats two nulls as equal, so a
                // null report id matches recordings whose reportId is null.
                return Boolean.compare(!Objects.equals(recording.reportId, report.id), !Objects.equals(recording2.reportId, report.id));
            default:
                MaterialButton materialButton = (MaterialButton) obj;
                MaterialButton materialButton2 = (MaterialButton) obj2;
                // Ties fall through in order: checked state, then pressed state, then child index.
                // Boolean order puts false before true.
                int compareTo = Boolean.valueOf(materialButton.isChecked()).compareTo(Boolean.valueOf(materialButton2.isChecked()));
                if (compareTo == 0) {
                    compareTo = Boolean.valueOf(materialButton.isPressed()).compareTo(Boolean.valueOf(materialButton2.isPressed()));
                    if (compareTo == 0) {
                        MaterialButtonToggleGroup materialButtonToggleGroup = (MaterialButtonToggleGroup) this.target;
                        // indexOfChild gives -1 for a button outside the group, so on a tie such a
                        // button sorts before the group's members.
                        compareTo = Integer.valueOf(materialButtonToggleGroup.indexOfChild(materialButton)).compareTo(Integer.valueOf(materialButtonToggleGroup.indexOfChild(materialButton2)));
                    }
                }
                return compareTo;
        }
    }
}
