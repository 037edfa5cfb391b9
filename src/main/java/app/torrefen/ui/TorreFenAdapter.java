/*
 * Shows the sounds of one category as a list adapter with three row kinds, numbered 0 for the
 * title, 1 for sounds and 2 for the footer. e picks the kind for each position, and m inflates the
 * matching layout and checks that every required child is there. l binds the Sound at that
 * position: it sets a localized title and shows the controls only for selected sounds. It also
 * attaches listeners that pass seek bar and click events back to the fragment through this
 * adapter. Item diffing is delegated to a ModelDiffCallback created with 4.
 */
package app.torrefen.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.garveTia.ui.ClickActionListener;
import app.recording.ModelDiffCallback;
import app.sleep.entity.Sound;

import com.briletix.sleepcenter.settings.torreFen.TorreFenFragment;

import java.util.HashMap;

import n.i1_2;

import y1.J_2;

public final class TorreFenAdapter extends J_2 {
    public final String category;
    public final Context context;
    /**
     * Receives row events; SoundSeekBarListener reaches the view model through this field.
     */
    public final TorreFenFragment listener;
    /**
     * When false, only position 0 is a title and every other position is a sound row, so no footer
     * type is produced.
     */
    public final boolean showHeaders;

    public TorreFenAdapter(Context context, String category, boolean showHeaders, TorreFenFragment torreFenFragment) {
        super(new ModelDiffCallback(4));
        // Only the listener is null-checked; context and category are stored as given.
        z5.h.e(torreFenFragment, "listener");
        this.context = context;
        this.category = category;
        this.showHeaders = showHeaders;
        this.listener = torreFenFragment;
    }

    @Override
    public final int e(int position) {
        // Without headers, position 0 gives 0 and any other position gives 1.
        if (!this.showHeaders) {
            return position != 0 ? 1 : 0;
        }
        // With headers, the result depends on whether d.f holds exactly 2 items. If it does,
        // position 0 gives 0 and every later position gives 2. Otherwise position 0 gives 0,
        // position 1 gives 1 and every later one gives 2. For example, with d.f of size 3,
        // position 5 gives 2.
        return d.f.size() == 2 ? position != 0 ? 2 : 0 : position != 0 ? position != 1 ? 2 : 1 : 0;
    }

    @Override
    public final void l(y1.o0_2 holder, int position) {
        // The item is cast to Sound before the holder check, so the item at every position, title
        // and footer rows included, must be a Sound.
        Sound sound = (Sound) t(position);
        Context context = this.context;
        if (holder instanceof TitleViewHolder) {
            TextView titleView = ((TitleViewHolder) holder).binding.b;
            String categoryTitle = this.category;
            // The MUSIC_LIBRARY category uses its own string resource and skips the category
            // table.
            if (z5.h.a(categoryTitle, "MUSIC_LIBRARY")) {
                categoryTitle = context.getString(2131886412);
            } else {
                z5.h.e(context, "context");
                // Localized names keyed by sound category
                l5.e_2[] categoryPairs = {
                        new l5.e_2("CITY", context.getString(2131886160)),
                        new l5.e_2("ENVIRONMENT", context.getString(2131886208)),
                        new l5.e_2("HOME", context.getString(2131886262)),
                        new l5.e_2("MELODIES", context.getString(2131886329)),
                        new l5.e_2("NOISES", context.getString(2131886431)),
                        new l5.e_2("RAIN", context.getString(2131886470)),
                        new l5.e_2("WATER", context.getString(2131886603)),
                        new l5.e_2("WIND", context.getString(2131886610))};
                // The map is rebuilt on every bind from the eight pairs, keyed by the raw category
                // names.
                HashMap map = new HashMap<>(m5.v_2.k0(8));
                m5.v_2.m0(map, categoryPairs);
                String localized = (String) map.get(categoryTitle);
                // An unknown category is logged through M6.c_2.a and the raw name is shown
                // unchanged.
                if (localized != null) {
                    categoryTitle = localized;
                } else {
                    M6.c_2.a(g.g_2.j("ERROR: Unable to get localized sound category! ", categoryTitle));
                }
            }
            titleView.setText(categoryTitle);
        } else if (holder instanceof SoundViewHolder) {
            i1_2 binding = ((SoundViewHolder) holder).binding;
            TextView titleView = (TextView) binding.u;
            // Lookup uses the exact English title, so any difference in case or spacing misses the
            // table.
            String title = sound.title;
            z5.h.e(context, "context");
            z5.h.e(title, "title");
            // Localized names keyed by sound title
            l5.e_2[] titlePairs = {
                    new l5.e_2("Bells", context.getString(2131886129)),
                    new l5.e_2("NYC", context.getString(2131886445)),
                    new l5.e_2("Traffic In The City", context.getString(2131886585)),
                    new l5.e_2("USA Street", context.getString(2131886594)),
                    new l5.e_2("American Night", context.getString(2131886114)),
                    new l5.e_2("Bushland", context.getString(2131886139)),
                    new l5.e_2("Campfire", context.getString(2131886151)),
                    new l5.e_2("Cricket", context.getString(2131886186)),
                    new l5.e_2("Hot Day", context.getString(2131886263)),
                    new l5.e_2("Jungle Night", context.getString(2131886274)),
                    new l5.e_2("Many Birds", context.getString(2131886306)),
                    new l5.e_2("Night", context.getString(2131886417)),
                    new l5.e_2("Cat Purring", context.getString(2131886156)),
                    new l5.e_2("Clock", context.getString(2131886162)),
                    new l5.e_2("Fireplace", context.getString(2131886241)),
                    new l5.e_2("Old Clock", context.getString(2131886448)),
                    new l5.e_2("Oscillating Fan", context.getString(2131886451)),
                    new l5.e_2("Vacuum Cleaner", context.getString(2131886597)),
                    new l5.e_2("Austin Variation A", context.getString(2131886120)),
                    new l5.e_2("Austin Variation B", context.getString(2131886121)),
                    new l5.e_2("Faith Variation A", context.getString(2131886234)),
                    new l5.e_2("Faith Variation B", context.getString(2131886235)),
                    new l5.e_2("Faith Variation C", context.getString(2131886236)),
                    new l5.e_2("Yankadi Dreaming", context.getString(2131886613)),
                    new l5.e_2("Blue Noise", context.getString(2131886131)),
                    new l5.e_2("Brown Noise", context.getString(2131886138)),
                    new l5.e_2("Gray Noise", context.getString(2131886254)),
                    new l5.e_2("Pink Noise", context.getString(2131886459)),
                    new l5.e_2("White Noise", context.getString(2131886606)),
                    new l5.e_2("Heavy Rain & Thunder", context.getString(2131886257)),
                    new l5.e_2("Heavy Rain", context.getString(2131886258)),
                    new l5.e_2("Jungle & Light Rain", context.getString(2131886273)),
                    new l5.e_2("Rain 1", context.getString(2131886471)),
                    new l5.e_2("Rain 2", context.getString(2131886472)),
                    new l5.e_2("Thunder", context.getString(2131886567)),
                    new l5.e_2("River", context.getString(2131886500)),
                    new l5.e_2("Sea & Bird", context.getString(2131886503)),
                    new l5.e_2("Sea", context.getString(2131886502)),
                    new l5.e_2("Stream", context.getString(2131886562)),
                    new l5.e_2("Waterfall", context.getString(2131886604)),
                    new l5.e_2("Wind & Birds", context.getString(2131886608)),
                    new l5.e_2("Wind & Trees", context.getString(2131886609)),
                    new l5.e_2("Wind Chimes", context.getString(2131886611)),
                    new l5.e_2("Wind", context.getString(2131886607))};
            // The map is rebuilt on every bind from the title pairs, in the same way as the
            // category table.
            HashMap map = new HashMap<>(m5.v_2.k0(44));
            m5.v_2.m0(map, titlePairs);
            String localized = (String) map.get(title);
            // On a miss the title is logged and shown untranslated.
            if (localized == null) {
                M6.c_2.a("ERROR: Unable to get localized sound title! ".concat(title));
                localized = title;
            }
            titleView.setText(localized);
            // 0 is View.VISIBLE and 8 is View.GONE, so an unselected sound hides its three icons
            // and the seek bar completely.
            boolean isSelected = sound.isSelected;
            ((ImageView) binding.v).setVisibility(isSelected ? 0 : 8);
            ((ImageView) binding.x).setVisibility(isSelected ? 0 : 8);
            ((ImageView) binding.w).setVisibility(isSelected ? 0 : 8);
            SeekBar seekBar = (SeekBar) binding.y;
            seekBar.setVisibility(isSelected ? 0 : 8);
            // Max 100 matches the listener's division by 100, so a volume of 0.5 shows as 50 and
            // reads back as 0.5.
            seekBar.setMax(100);
            // The cast truncates, so a volume of 0.257 shows as 25.
            seekBar.setProgress((int) (sound.volume * 100));
            // A new listener is attached on every bind, so it carries the Sound now at this
            // position rather than one from an earlier binding of the row.
            seekBar.setOnSeekBarChangeListener(new SoundSeekBarListener(this, sound));
            ((ConstraintLayout) binding.t).setOnClickListener(new ClickActionListener(holder, 13, this));
        } else if (holder instanceof FooterViewHolder) {
            ((ConstraintLayout) ((FooterViewHolder) holder).binding.u).setOnClickListener(new app.datastore.ClickListener(10, this));
        }
    }

    @Override
    public final y1.o0_2 m(ViewGroup parent, int viewType) {
        z5.h.e(parent, "parent");
        // Type 0 inflates the title layout, whose text view must be present to build Z1.h.
        if (viewType == 0) {
            View viewInflate = LayoutInflater.from(parent.getContext()).inflate(2131427423, parent, false);
            TextView textView = (TextView) b3.a_2.p(viewInflate, 2131231599);
            if (textView != null) {
                return new TitleViewHolder(new Z1.h((ConstraintLayout) viewInflate, textView));
            }
            // A missing required child fails at once with its resource name, rather than leaving
            // null views to be bound later.
            throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(2131231599)));
        }
        if (viewType == 1) {
            View viewInflate2 = LayoutInflater.from(parent.getContext()).inflate(2131427421, parent, false);
            // missingId is updated before each lookup, so the exception names the first child that
            // was not found. For example, if the seek bar lookup returns null, the message names
            // the seek bar id set just before it.
            int missingId = 2131230917;
            ConstraintLayout constraintLayout = (ConstraintLayout) b3.a_2.p(viewInflate2, 2131230917);
            if (constraintLayout != null) {
                missingId = 2131231100;
                // This image view is only checked for presence; it is not passed into i1_2.
                if (((ImageView) b3.a_2.p(viewInflate2, 2131231100)) != null) {
                    missingId = 2131231187;
                    ImageView imageView = (ImageView) b3.a_2.p(viewInflate2, 2131231187);
                    if (imageView != null) {
                        missingId = 2131231192;
                        ImageView imageView2 = (ImageView) b3.a_2.p(viewInflate2, 2131231192);
                        if (imageView2 != null) {
                            missingId = 2131231193;
                            ImageView imageView3 = (ImageView) b3.a_2.p(viewInflate2, 2131231193);
                            if (imageView3 != null) {
                                missingId = 2131231439;
                                SeekBar seekBar = (SeekBar) b3.a_2.p(viewInflate2, 2131231439);
                                if (seekBar != null) {
                                    missingId = 2131231686;
                                    TextView textView2 = (TextView) b3.a_2.p(viewInflate2, 2131231686);
                                    if (textView2 != null) {
                                        return new SoundViewHolder(new i1_2((ConstraintLayout) viewInflate2, constraintLayout, imageView, imageView2, imageView3, seekBar, textView2));
                                    }
                                }
                            }
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(viewInflate2.getResources().getResourceName(missingId)));
        }
        if (viewType == 2) {
            View viewInflate3 = LayoutInflater.from(parent.getContext()).inflate(2131427412, parent, false);
            int missingId = 2131231101;
            // Both footer children must exist, but O1.C_2 receives only the root view, passed
            // twice together with 22 and false.
            ImageView imageView4 = (ImageView) b3.a_2.p(viewInflate3, 2131231101);
            if (imageView4 != null) {
                missingId = 2131231541;
                TextView textView3 = (TextView) b3.a_2.p(viewInflate3, 2131231541);
                if (textView3 != null) {
                    ConstraintLayout rootLayout = (ConstraintLayout) viewInflate3;
                    return new FooterViewHolder(new O1.C_2(rootLayout, rootLayout, 22, false));
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(viewInflate3.getResources().getResourceName(missingId)));
        }
        // Reached by any view type other than 0, 1 or 2, none of which e returns.
        throw new IllegalArgumentException("Invalid view type in TorreFenAdapter");
    }
}
