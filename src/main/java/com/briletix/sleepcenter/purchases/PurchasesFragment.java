/*
 * Builds the purchases screen. onCreateView inflates the purchases layout, checks that every
 * expected child view is there and keeps the ones later code needs in a PurchasesBinding.
 * onViewCreated resolves a PurchasesViewModel from the fragment's own ViewModelStore and hands its
 * state, products and eventFlow flows to AppUtils helpers together with handler objects bound to
 * this fragment. It also splits one title string into a title and a subtitle, and gives each of
 * the five buy buttons a BuyClickListener with its own index. onResume starts a
 * PurchasesFragmentCheck coroutine in the view lifecycle scope each time the fragment resumes, and
 * onDestroyView clears the binding.
 */
package com.briletix.sleepcenter.purchases;

import app.view.BaseFragment;

import app.databinding.PurchasesBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.viewbinding.ViewBindings;

import com.briletix.sleepcenter.R;

import app.media.AppUtils;

import app.datastore.PurchasesEffects;

import app.billing.PurchasesViewModel;
import app.billing.BuyClickListener;
import app.billing.PurchasesFragmentCheck;
import app.billing.PurchasesViewModelFactory;
import app.billing.PurchasesUiUpdater;
import app.billing.TickStateUpdater;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PurchasesFragment extends BaseFragment {

    /**
     * onViewCreated assigns this before any flow is collected, then reads it back through the
     * field to reach the products and eventFlow flows.
     */
    public PurchasesViewModel viewModel;
    /**
     * Null before onCreateView and again after onDestroyView; onViewCreated dereferences it
     * without a check, so it depends on onCreateView having run first.
     */
    public PurchasesBinding binding;

    public PurchasesFragment() {
        super("PurchasesFragment");
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A new PurchasesFragmentCheck coroutine is launched on every resume, so leaving and
        // returning to the screen runs it again. Because it runs in the view lifecycle's scope, it
        // is cancelled when the view is destroyed rather than when the fragment is, and
        // getViewLifecycleOwner requires a view to exist at this point.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PurchasesFragmentCheck(this, null));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Fails at once on a null inflater instead of later inside inflate.
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false, so the container only supplies layout parameters and the returned
        // root is attached by the fragment machinery.
        View view = inflater.inflate(R.layout.purchases, container, false);
        // Every view of the layout must be present; the first missing id is reported
        int id = R.id.first_button;
        // id always holds the id currently being looked up, so when any lookup returns null,
        // control falls out of the nesting to the throw at the end with that id still set. For
        // example, if second_button is absent, id is R.id.second_button when the chain ends, and
        // its resource name appears in the message.
        Button firstButton = (Button) ViewBindings.findChildViewById(view, id);
        if (firstButton != null) {
            id = R.id.second_button;
            Button secondButton = (Button) ViewBindings.findChildViewById(view, id);
            if (secondButton != null) {
                id = R.id.third_button;
                Button thirdButton = (Button) ViewBindings.findChildViewById(view, id);
                if (thirdButton != null) {
                    id = R.id.fourth_button;
                    Button fourthButton = (Button) ViewBindings.findChildViewById(view, id);
                    if (fourthButton != null) {
                        id = R.id.fifth_button;
                        Button fifthButton = (Button) ViewBindings.findChildViewById(view, id);
                        if (fifthButton != null) {
                            // container1 and container2 are checked for presence only, while
                            // container3 to container5 are kept for the binding.
                            id = R.id.container1;
                            if ((ConstraintLayout) ViewBindings.findChildViewById(view, id) != null) {
                                id = R.id.container2;
                                if ((ConstraintLayout) ViewBindings.findChildViewById(view, id) != null) {
                                    id = R.id.container3;
                                    ConstraintLayout container3 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                    if (container3 != null) {
                                        // The inflated view itself is the root; the cast assumes
                                        // the layout's top element is a ConstraintLayout and
                                        // throws ClassCastException otherwise.
                                        ConstraintLayout root = (ConstraintLayout) view;
                                        id = R.id.container4;
                                        ConstraintLayout container4 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                        if (container4 != null) {
                                            id = R.id.container5;
                                            ConstraintLayout container5 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                            if (container5 != null) {
                                                // first_container through fifth_container must
                                                // exist, but no reference to them is kept.
                                                id = R.id.first_container;
                                                if ((ConstraintLayout) ViewBindings.findChildViewById(view, id) != null) {
                                                    id = R.id.second_container;
                                                    if ((ConstraintLayout) ViewBindings.findChildViewById(view, id) != null) {
                                                        id = R.id.third_container;
                                                        if ((ConstraintLayout) ViewBindings.findChildViewById(view, id) != null) {
                                                            id = R.id.fourth_container;
                                                            if ((ConstraintLayout) ViewBindings.findChildViewById(view, id) != null) {
                                                                id = R.id.fifth_container;
                                                                if ((ConstraintLayout) ViewBindings.findChildViewById(view, id) != null) {
                                                                    // From here the ids appear as numeric literals, but
                                                                    // they are looked up and reported exactly like the
                                                                    // named ones, with guidelines, image views and text
                                                                    // views checked in turn.
                                                                    id = 2131231058;
                                                                    if ((Guideline) ViewBindings.findChildViewById(view, id) != null) {
                                                                    id = 2131231059;
                                                                    if ((Guideline) ViewBindings.findChildViewById(view, id) != null) {
                                                                    id = 2131231060;
                                                                    if ((Guideline) ViewBindings.findChildViewById(view, id) != null) {
                                                                    id = 2131231063;
                                                                    if ((Guideline) ViewBindings.findChildViewById(view, id) != null) {
                                                                    id = 2131231064;
                                                                    if ((Guideline) ViewBindings.findChildViewById(view, id) != null) {
                                                                    id = 2131231065;
                                                                    if ((Guideline) ViewBindings.findChildViewById(view, id) != null) {
                                                                    id = 2131231089;
                                                                    if ((ImageView) ViewBindings.findChildViewById(view, id) != null) {
                                                                    id = 2131231093;
                                                                    if ((ImageView) ViewBindings.findChildViewById(view, id) != null) {
                                                                    id = 2131231154;
                                                                    if ((ImageView) ViewBindings.findChildViewById(view, id) != null) {
                                                                    id = 2131231155;
                                                                    // Only four image views and six text views from this
                                                                    // run are kept for the binding; the rest just have
                                                                    // to be present.
                                                                    ImageView icon1 = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                    if (icon1 != null) {
                                                                    id = 2131231158;
                                                                    if ((ImageView) ViewBindings.findChildViewById(view, id) != null) {
                                                                    id = 2131231159;
                                                                    ImageView icon2 = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                    if (icon2 != null) {
                                                                    id = 2131231168;
                                                                    if ((ImageView) ViewBindings.findChildViewById(view, id) != null) {
                                                                    id = 2131231182;
                                                                    ImageView icon3 = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                    if (icon3 != null) {
                                                                    id = 2131231191;
                                                                    if ((ImageView) ViewBindings.findChildViewById(view, id) != null) {
                                                                    id = 2131231195;
                                                                    if ((ImageView) ViewBindings.findChildViewById(view, id) != null) {
                                                                    id = 2131231196;
                                                                    ImageView icon4 = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                    if (icon4 != null) {
                                                                    id = 2131231544;
                                                                    if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                                                                    id = 2131231545;
                                                                    if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                                                                    id = 2131231546;
                                                                    if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                                                                    id = 2131231547;
                                                                    if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                                                                    id = 2131231548;
                                                                    if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                                                                    id = 2131231593;
                                                                    if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                                                                    id = 2131231594;
                                                                    if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                                                                    id = 2131231610;
                                                                    if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                                                                    id = 2131231611;
                                                                    if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                                                                    id = 2131231620;
                                                                    if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                                                                    id = 2131231624;
                                                                    TextView text1 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                    if (text1 != null) {
                                                                    id = 2131231625;
                                                                    if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                                                                    id = 2131231632;
                                                                    TextView text2 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                    if (text2 != null) {
                                                                    id = 2131231633;
                                                                    if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                                                                    id = 2131231636;
                                                                    TextView text3 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                    if (text3 != null) {
                                                                    id = 2131231657;
                                                                    if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                                                                    id = 2131231675;
                                                                    TextView text4 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                    if (text4 != null) {
                                                                    id = 2131231676;
                                                                    TextView text5 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                    if (text5 != null) {
                                                                    id = 2131231690;
                                                                    if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                                                                    id = 2131231691;
                                                                    if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                                                                    id = 2131231694;
                                                                    TextView text6 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                    if (text6 != null) {
                                                                    id = 2131231695;
                                                                    if ((TextView) ViewBindings.findChildViewById(view, id) != null) {

                                                                        // Reached only when every lookup above succeeded.
                                                                        // The binding takes the root, five buttons, three
                                                                        // containers, four image views and six text views in
                                                                        // this order, so the argument order must match
                                                                        // PurchasesBinding's constructor.
                                                                        this.binding = new PurchasesBinding(root, firstButton, secondButton, thirdButton, fourthButton, fifthButton,
                                                                                container3, container4, container5, icon1, icon2, icon3, icon4,
                                                                                text1, text2, text3, text4, text5, text6);

                                                                        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                                        return root;
                                                                    }
                                                                    }
                                                                    }
                                                                    }
                                                                    }
                                                                    }
                                                                    }
                                                                    }
                                                                    }
                                                                    }
                                                                    }
                                                                    }
                                                                    }
                                                                    }
                                                                    }
                                                                    }
                                                                    }
                                                                    }
                                                                    }
                                                                    }
                                                                    }
                                                                    }
                                                                    }
                                                                    }
                                                                    }
                                                                    }
                                                                    }
                                                                    }
                                                                    }
                                                                    }
                                                                    }
                                                                    }
                                                                    }
                                                                    }
                                                                    }
                                                                    }
                                                                    }
                                                                    }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name of the missing id, so the message
        // points at the layout entry; it can itself throw Resources.NotFoundException if the id
        // has no name.
        String resourceName = view.getResources().getResourceName(id);
        // Throwing here means no binding is ever built from a partial layout, and the binding
        // field is left unassigned.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);

        // Resolves the view model under the provider's default key
        ViewModelProvider.Factory factory = AppUtils.createLazy(PurchasesViewModelFactory.INSTANCE);
        // The provider works on the fragment's own ViewModelStore, so the model lasts as long as
        // that store, across recreations of the view.
        ViewModelStore store = this.getViewModelStore();
        CreationExtras extras = this.getDefaultViewModelCreationExtras();
        ViewModelProvider provider = new ViewModelProvider(store, factory, extras);
        KClass modelClass = Reflection.getOrCreateKotlinClass(PurchasesViewModel.class);
        // getCanonicalName is null for local and anonymous classes, which is why the check below
        // rejects them before a key is built.
        String className = JvmClassMappingKt.getJavaClass(modelClass).getCanonicalName();
        if (className == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // Because the key matches the one ViewModelProvider uses for a class by default, this
        // returns the same instance any default lookup of PurchasesViewModel in this store would,
        // creating it through the factory only the first time.
        PurchasesViewModel createdViewModel = this.viewModel = (PurchasesViewModel) provider.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className), JvmClassMappingKt.getJavaClass(modelClass));

        // TickStateUpdater and PurchasesUiUpdater are created fresh on each onViewCreated with
        // this fragment and a null second argument, then handed with state and products to
        // AppUtils.collectFlowInLifecycle, so a recreated view gets new handler objects for the
        // same view model.
        TickStateUpdater tickStateUpdater = new TickStateUpdater(this, null);
        AppUtils.collectFlowInLifecycle(this, createdViewModel.state, tickStateUpdater);
        PurchasesViewModel purchasesViewModel = this.viewModel;
        if (purchasesViewModel != null) {
            PurchasesUiUpdater purchasesUiUpdater = new PurchasesUiUpdater(this, null);
            AppUtils.collectFlowInLifecycle(this, purchasesViewModel.products, purchasesUiUpdater);
            PurchasesViewModel purchasesViewModel2 = this.viewModel;
            if (purchasesViewModel2 != null) {
                PurchasesEffects effectHandler = new PurchasesEffects(this);
                // eventFlow goes through collectStateFlowInLifecycle, a different AppUtils helper
                // from the one used for state and products, and its PurchasesEffects handler is
                // built from the fragment alone.
                AppUtils.collectStateFlowInLifecycle(this, purchasesViewModel2.eventFlow, effectHandler);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        // The title string holds the title and the subtitle on separate lines
        binding.titleText.setText((CharSequence) CollectionsKt.first(StringsKt.split(this.getString(R.string.purchases_title), new String[]{"\n"}, false, 0)));
        // This uses the same split as the title, with last instead of first. Limit 0 keeps every
        // part, so a title such as "Go premium\nAll sounds" becomes "Go premium" and "All sounds".
        // Without a newline, both views show the whole string; with three or more lines, the
        // middle ones are dropped.
        binding.subtitleText.setText((CharSequence) CollectionsKt.last(StringsKt.split(this.getString(R.string.purchases_title), new String[]{"\n"}, false, 0)));
        // Each button gets its own BuyClickListener holding a fixed index, from 0 for the first
        // button to 4 for the fifth; reordering these lines changes which index a button's
        // listener holds.
        binding.firstButton.setOnClickListener(new BuyClickListener(this, 0));
        binding.secondButton.setOnClickListener(new BuyClickListener(this, 1));
        binding.thirdButton.setOnClickListener(new BuyClickListener(this, 2));
        binding.fourthButton.setOnClickListener(new BuyClickListener(this, 3));
        binding.fifthButton.setOnClickListener(new BuyClickListener(this, 4));
    }

    @Override
    public final void onDestroyView() {
        // Dropping the binding releases the view hierarchy once the view is gone; any later access
        // to binding, until the next onCreateView, finds null.
        this.binding = null;
        super.onDestroyView();
    }

}
