/*
 * Shows one of three popups, picked by the constructor: a confirm prompt for a String message, a
 * news page for a NewsItem, or a promo for a PopupType. Each constructor inflates its own layout
 * and checks in order that each required child view exists, throwing a NullPointerException that
 * names the first missing one, then stores a binding. onCreate casts that binding back by kind,
 * installs the content view and wires click listeners that dismiss the dialog; the confirm and
 * promo action buttons run the callback first. The news popup instead runs its callback from a
 * dismiss listener, and NewsWebViewClient fills its page once loading ends.
 */
package popup;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import app.audio.RecorderTask;
import app.logging.Logger;
import app.news.NewsItem;

public final class PromoDialog extends Dialog {
    /**
     * Holds a ConfirmPopupBinding for kind 0, a NewsPopupBinding for kind 1 and a
     * SleepySoundsPopupBinding for kind 2; onCreate casts it by the same mapping.
     */
    public final Object binding;
    /**
     * Read by the listeners: the confirm and promo action buttons call it on click, and the news
     * popup calls it on dismiss.
     */
    public final Function0 callback;
    /**
     * A String for kind 0, a NewsItem for kind 1 and a PopupType for kind 2; NewsWebViewClient
     * reads it as a NewsItem.
     */
    public final Object payload;
    // Selects which of the three popup layouts this dialog shows.
    public final int kind;

    /**
     * Promo constructor, kind 2; the PopupType payload later picks which texts onCreate shows.
     */
    public PromoDialog(Context context, PopupType payload, Function0 callback) {
        super(context);
        this.kind = 2;
        this.payload = payload;
        this.callback = callback;
        View view = getLayoutInflater().inflate(2131427488, null, false);
        int missingId;
        // Required views are looked up in order; the first missing one is reported below.
        lookup:
        {
            // missingId is updated before each lookup, so the exception below reports exactly the
            // view that was not found.
            missingId = 2131230846;
            ImageView closeButton = (ImageView) ViewBindings.findChildViewById(view, 2131230846);
            if (closeButton == null) break lookup;
            missingId = 2131230847;
            Button actionButton = (Button) ViewBindings.findChildViewById(view, 2131230847);
            if (actionButton == null) break lookup;
            missingId = 2131230897;
            // Many views from here on are checked for presence only. Just the close icon, the
            // action button, the two note texts, the headline, the description and the two title
            // texts are kept.
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131230897) == null) break lookup;
            missingId = 2131230919;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131230919) == null) break lookup;
            missingId = 2131230948;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131230948) == null) break lookup;
            missingId = 2131230953;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131230953) == null) break lookup;
            missingId = 2131231090;
            if ((ImageView) ViewBindings.findChildViewById(view, 2131231090) == null) break lookup;
            missingId = 2131231091;
            if ((ImageView) ViewBindings.findChildViewById(view, 2131231091) == null) break lookup;
            missingId = 2131231163;
            if ((ImageView) ViewBindings.findChildViewById(view, 2131231163) == null) break lookup;
            missingId = 2131231542;
            if ((TextView) ViewBindings.findChildViewById(view, 2131231542) == null) break lookup;
            missingId = 2131231543;
            if ((TextView) ViewBindings.findChildViewById(view, 2131231543) == null) break lookup;
            missingId = 2131231550;
            if ((TextView) ViewBindings.findChildViewById(view, 2131231550) == null) break lookup;
            missingId = 2131231551;
            if ((TextView) ViewBindings.findChildViewById(view, 2131231551) == null) break lookup;
            missingId = 2131231591;
            TextView firstNoteText = (TextView) ViewBindings.findChildViewById(view, 2131231591);
            if (firstNoteText == null) break lookup;
            missingId = 2131231592;
            TextView secondNoteText = (TextView) ViewBindings.findChildViewById(view, 2131231592);
            if (secondNoteText == null) break lookup;
            missingId = 2131231609;
            if ((TextView) ViewBindings.findChildViewById(view, 2131231609) == null) break lookup;
            missingId = 2131231621;
            TextView headlineText = (TextView) ViewBindings.findChildViewById(view, 2131231621);
            if (headlineText == null) break lookup;
            missingId = 2131231622;
            TextView descriptionText = (TextView) ViewBindings.findChildViewById(view, 2131231622);
            if (descriptionText == null) break lookup;
            missingId = 2131231677;
            if ((TextView) ViewBindings.findChildViewById(view, 2131231677) == null) break lookup;
            missingId = 2131231680;
            if ((TextView) ViewBindings.findChildViewById(view, 2131231680) == null) break lookup;
            missingId = 2131231687;
            TextView titleStartText = (TextView) ViewBindings.findChildViewById(view, 2131231687);
            if (titleStartText == null) break lookup;
            missingId = 2131231688;
            TextView titleEndText = (TextView) ViewBindings.findChildViewById(view, 2131231688);
            if (titleEndText == null) break lookup;
            // Unlike the other bindings, this one is filled field by field. Each field is set
            // here, before onCreate reads it.
            SleepySoundsPopupBinding handler = new SleepySoundsPopupBinding();
            handler.root = (ConstraintLayout) view;
            handler.closeButton = closeButton;
            handler.actionButton = actionButton;
            handler.firstNoteText = firstNoteText;
            handler.secondNoteText = secondNoteText;
            handler.headlineText = headlineText;
            handler.descriptionText = descriptionText;
            handler.titleStartText = titleStartText;
            handler.titleEndText = titleEndText;
            this.binding = handler;
            return;
        }
        // Reached only by a break from the lookup; getResourceName turns the recorded ID into the
        // resource name shown in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Confirm constructor, kind 0; the string is shown as the message text.
     */
    public PromoDialog(Context context, String payload, Function0 callback) {
        super(context);
        this.kind = 0;
        this.payload = payload;
        this.callback = callback;
        View view = getLayoutInflater().inflate(2131427485, null, false);
        int missingId;
        lookup:
        {
            missingId = 2131230845;
            Button confirmButton = (Button) ViewBindings.findChildViewById(view, 2131230845);
            if (confirmButton == null) break lookup;
            missingId = 2131230846;
            ImageView closeButton = (ImageView) ViewBindings.findChildViewById(view, 2131230846);
            if (closeButton == null) break lookup;
            missingId = 2131230856;
            Button declineButton = (Button) ViewBindings.findChildViewById(view, 2131230856);
            if (declineButton == null) break lookup;
            missingId = 2131231626;
            // Checked for presence but not kept in the binding.
            if ((TextView) ViewBindings.findChildViewById(view, 2131231626) == null) break lookup;
            missingId = 2131231627;
            TextView messageText = (TextView) ViewBindings.findChildViewById(view, 2131231627);
            if (messageText == null) break lookup;
            this.binding = new ConfirmPopupBinding((ConstraintLayout) view, confirmButton, closeButton, declineButton, messageText);
            return;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * News constructor, kind 1; the RecorderTask is stored as the callback and is run whenever the
     * dialog is dismissed.
     */
    public PromoDialog(Context context, NewsItem payload, RecorderTask callback) {
        super(context);
        this.kind = 1;
        this.payload = payload;
        this.callback = callback;
        View view = getLayoutInflater().inflate(2131427486, null, false);
        int missingId;
        lookup:
        {
            missingId = 2131230846;
            ImageView closeButton = (ImageView) ViewBindings.findChildViewById(view, 2131230846);
            if (closeButton == null) break lookup;
            missingId = 2131231718;
            WebView webView = (WebView) ViewBindings.findChildViewById(view, 2131231718);
            if (webView == null) break lookup;
            // The WebView is kept so that onCreate can configure it and load the page.
            this.binding = new NewsPopupBinding((ConstraintLayout) view, closeButton, webView);
            return;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override // android.app.Dialog
    public final void onCreate(Bundle savedInstanceState) {
        // Kind 0 is the confirm prompt, 1 the news page, and any other kind the promo built from a
        // PopupType.
        switch (kind) {
            case 0:
                super.onCreate(savedInstanceState);
                ConfirmPopupBinding promoBinding = (ConfirmPopupBinding) binding;
                // super.onCreate runs first, then the root from the constructor becomes the
                // content. The payload string becomes the message; confirm runs the callback
                // before dismissing, while decline and the close icon only dismiss.
                setContentView((ConstraintLayout) promoBinding.root);
                Window window = getWindow();
                if (window != null) {
                    window.setBackgroundDrawableResource(17170445);
                }
                ((TextView) promoBinding.messageText).setText((String) payload);
                ((Button) promoBinding.confirmButton).setOnClickListener(new PromoButtonClickListener(this, 0));
                ((Button) promoBinding.declineButton).setOnClickListener(new PromoButtonClickListener(this, 1));
                ((ImageView) promoBinding.closeButton).setOnClickListener(new PromoButtonClickListener(this, 2));
                return;
            case 1:
                super.onCreate(savedInstanceState);
                NewsPopupBinding newsBinding = (NewsPopupBinding) binding;
                setContentView((ConstraintLayout) newsBinding.root);
                Window window2 = getWindow();
                if (window2 != null) {
                    window2.setBackgroundDrawableResource(17170445);
                }
                WebView webView = (WebView) newsBinding.webView;
                // JavaScript must be on, because NewsWebViewClient and NewsHtmlCallback fill the
                // page through evaluateJavascript.
                webView.getSettings().setJavaScriptEnabled(true);
                // The client is attached before loadUrl, so its onPageFinished sees this load and
                // can insert the news item.
                webView.setWebViewClient(new NewsWebViewClient(this, webView));
                // Loads the page bundled in the app's assets; its news element receives the item
                // once loading finishes.
                webView.loadUrl("file:///android_asset/news.html");
                ((ImageView) newsBinding.closeButton).setOnClickListener(new PromoButtonClickListener(this, 2));
                int shifted = 2 << 0;
                // Every dismissal, whether by the close icon or otherwise, runs the RecorderTask
                // callback through this listener.
                setOnDismissListener(new PromoDismissListener(this, 0));
                return;
            default:
                super.onCreate(savedInstanceState);
                SleepySoundsPopupBinding popupBinding = (SleepySoundsPopupBinding) binding;
                setContentView((ConstraintLayout) popupBinding.root);
                Window window3 = getWindow();
                if (window3 != null) {
                    window3.setBackgroundDrawableResource(17170445);
                }
                // The cast matches the kind 2 constructor, whose payload is a PopupType.
                PopupType type = (PopupType) payload;
                // The log line names the constant, for example "(type: BENEFIT)".
                Logger.log("Sleepy sounds for free popup shown (type: " + type.name() + ")");
                TextView secondNoteText = (TextView) popupBinding.secondNoteText;
                TextView firstNoteText = (TextView) popupBinding.firstNoteText;
                TextView descriptionText = (TextView) popupBinding.descriptionText;
                TextView headlineText = (TextView) popupBinding.headlineText;
                TextView titleEndText = (TextView) popupBinding.titleEndText;
                TextView titleStartText = (TextView) popupBinding.titleStartText;
                // The two title views show the first and the last line of the title string.
                switch (type.ordinal()) {
                    // OFFER uses its own title string. BENEFIT and BENEFIT_FOR_LOYALTY share the
                    // title, description and first note but differ in headline and second note.
                    // The enum has three constants, so every value reaches a case.
                    case 0: {
                        String string = getContext().getString(2131886216);
                        // Splitting on line breaks, a title "Sleep\nbetter" puts "Sleep" here and
                        // "better" in the end view. With no break, both views show the whole
                        // string; in a three-line title, the middle line appears in neither view.
                        titleStartText.setText((CharSequence) CollectionsKt.first(StringsKt.split(string, new String[]{"\n"}, false, 0)));
                        String string2 = getContext().getString(2131886216);
                        titleEndText.setText((CharSequence) CollectionsKt.last(StringsKt.split(string2, new String[]{"\n"}, false, 0)));
                        headlineText.setText(getContext().getString(2131886592));
                        descriptionText.setText(getContext().getString(2131886201));
                        firstNoteText.setText(getContext().getString(2131886143));
                        secondNoteText.setText(getContext().getString(2131886535));
                        break;
                    }
                    case 1: {
                        String string = getContext().getString(2131886215);
                        // Same split as above, applied to the title string shared by both benefit
                        // types.
                        titleStartText.setText((CharSequence) CollectionsKt.first(StringsKt.split(string, new String[]{"\n"}, false, 0)));
                        String string2 = getContext().getString(2131886215);
                        titleEndText.setText((CharSequence) CollectionsKt.last(StringsKt.split(string2, new String[]{"\n"}, false, 0)));
                        headlineText.setText(getContext().getString(2131886616));
                        descriptionText.setText(getContext().getString(2131886566));
                        firstNoteText.setText(getContext().getString(2131886586));
                        secondNoteText.setText(getContext().getString(2131886533));
                        break;
                    }
                    case 2: {
                        String string = getContext().getString(2131886215);
                        titleStartText.setText((CharSequence) CollectionsKt.first(StringsKt.split(string, new String[]{"\n"}, false, 0)));
                        String string2 = getContext().getString(2131886215);
                        titleEndText.setText((CharSequence) CollectionsKt.last(StringsKt.split(string2, new String[]{"\n"}, false, 0)));
                        headlineText.setText(getContext().getString(2131886499));
                        descriptionText.setText(getContext().getString(2131886566));
                        firstNoteText.setText(getContext().getString(2131886586));
                        secondNoteText.setText(getContext().getString(2131886617));
                        break;
                    }
                }
                ((Button) popupBinding.actionButton).setOnClickListener(new PromoCloseClickListener(this, 0));
                ((ImageView) popupBinding.closeButton).setOnClickListener(new PromoCloseClickListener(this, 1));
                return;

        }
    }

}
