package app.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.io.Serializable;
import java.util.LinkedHashSet;

import app.logging.Logger;
import app.media.UiString;

/**
 * kind 0 comes from the tag constructor. It logs each lifecycle call under the tag, then calls
 * super. kind 1 holds a LinkedHashSet and forwards to super.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Only the two constructors set this, to 0 or 1. Every lifecycle override switches on it.
     */
    public final int kind;
    /**
     * Holds the tag String when kind is 0 and a LinkedHashSet when kind is 1. The String casts in
     * the logging branches depend on kind being 0.
     */
    public final Serializable value;

    /**
     * The view of the fragment; subclasses inflate and bind their layout here.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // y returns null unless a subclass overrides it, so a fragment that overrides neither this
        // method nor y gets no view.
        return y(inflater, container);
    }

    /**
     * Other spellings of the lifecycle calls, which some fragments override: y = onCreateView,
     * I = onViewCreated, z = onDestroyView.
     */
    public View y(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void I(View view, Bundle bundle) {
    }

    public void z() {
    }

    /** Yet another spelling of onCreateView (ReportDetailFragment), bridged from it there. */
    public View inflateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    /** Fragment.requireActivity(). */
    public final androidx.fragment.app.FragmentActivity L() {
        return requireActivity();
    }

    /** localizeText under the name ReportDetailFragment uses. */
    public final String resolveText(UiString text) {
        return localizeText(text);
    }

    /** Fragment.getString(int). */
    public final String n(int resId) {
        return getString(resId);
    }

    /** Fragment.getResources(). */
    public final android.content.res.Resources m() {
        return getResources();
    }

    /** Fragment.requireContext(). */
    public final android.content.Context M() {
        return requireContext();
    }

    /** Fragment.requireView(). */
    public final View N() {
        return requireView();
    }

    /** localizeText under the name the sensitivity screen uses. */
    public final String S(UiString text) {
        return localizeText(text);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Drops savedInstanceState and forwards to the two-argument overload, which subclasses
        // override instead of this one.
        return onCreateView(inflater, container);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // The subclass hook runs before the log line.
        I(view, bundle);
        switch (this.kind) {
            case 0:
                Logger.info((String) this.value + " onViewCreated (savedInstanceState: " + bundle + ")");
                return;
            default:
                return;
        }
    }

    @Override
    public void onResume() {
        switch (this.kind) {
            case 0:
                Logger.info((String) this.value + " onResume");
                super.onResume();
                return;
            default:
                super.onResume();
                return;
        }
    }

    @Override
    public void onPause() {
        switch (this.kind) {
            case 0:
                Logger.info((String) this.value + " onPause");
                super.onPause();
                return;
            default:
                super.onPause();
                return;
        }
    }

    @Override
    public void onStop() {
        switch (this.kind) {
            case 0:
                Logger.info((String) this.value + " onStop");
                super.onStop();
                return;
            default:
                super.onStop();
                return;
        }
    }

    @Override
    public void onDestroyView() {
        // Subclass cleanup in z runs first, ahead of both the log line and the superclass call.
        z();
        switch (this.kind) {
            case 0:
                Logger.info((String) this.value + " onDestroyView");
                super.onDestroyView();
                return;
            default:
                super.onDestroyView();
                return;
        }
    }

    @Override
    public void onStart() {
        switch (this.kind) {
            case 0:
                Logger.info((String) this.value + " onStart");
                super.onStart();
                return;
            default:
                super.onStart();
                return;
        }
    }

    /**
     * requireContext throws IllegalStateException when the fragment is not attached. resolveText
     * and S both delegate here.
     */
    public String localizeText(UiString text) {
        return text.resolve(requireContext());
    }

    /**
     * The tag prefixes every lifecycle log line, so a tag "Home" logs "Home onResume".
     */
    public BaseFragment(String tag) {
        this.kind = 0;
        this.value = tag;
    }

    /**
     * With kind 1 all logging is skipped, and value gets a fresh empty LinkedHashSet.
     */
    public BaseFragment() {
        this.kind = 1;
        this.value = new LinkedHashSet<>();
    }
}
