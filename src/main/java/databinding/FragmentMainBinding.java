/*
 * Binds fragment_main: a ViewPager2, two LinearLayout tab entries, two icons, two texts and a
 * CardView named create, under a ConstraintLayout root. inflate defers to bind, which fills all
 * eight fields or throws, naming the first absent id. Fields are public and final, so callers
 * reach each view directly.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.norridor.aiphotogenerator.R;

/** View binding for R.layout.fragment_main (hand-written, same shape as a generated ViewBinding). */
public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * view_pager is also an id in fragment_home. Each binding searches only under its own root, so
   * the two lookups do not collide.
   */
  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final LinearLayout btnTabHome;

  @NonNull
  public final ImageView icHome;

  @NonNull
  public final TextView tvHome;

  /**
   * The My Art tab pairs with the ic_history and tv_history ids, so a search by "art" will not
   * find its icon or text.
   */
  @NonNull
  public final LinearLayout btnTabMyArt;

  @NonNull
  public final ImageView icHistory;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final CardView btnCreate;

  public FragmentMainBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager2 viewPager, @NonNull LinearLayout btnTabHome, @NonNull ImageView icHome, @NonNull TextView tvHome, @NonNull LinearLayout btnTabMyArt, @NonNull ImageView icHistory, @NonNull TextView tvHistory, @NonNull CardView btnCreate) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.btnTabHome = btnTabHome;
    this.icHome = icHome;
    this.tvHome = tvHome;
    this.btnTabMyArt = btnTabMyArt;
    this.icHistory = icHistory;
    this.tvHistory = tvHistory;
    this.btnCreate = btnCreate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind gets this layout's root; attachToParent true then adds
    // it to parent, which must not be null.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order. For example, if tv_home and btn_create are both missing, only
      // tv_home is reported.
      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.btn_tab_home;
      LinearLayout btnTabHome = ViewBindings.findChildViewById(rootView, id);
      if (btnTabHome == null) {
        break missingId;
      }

      id = R.id.ic_home;
      ImageView icHome = ViewBindings.findChildViewById(rootView, id);
      if (icHome == null) {
        break missingId;
      }

      id = R.id.tv_home;
      TextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.btn_tab_my_art;
      LinearLayout btnTabMyArt = ViewBindings.findChildViewById(rootView, id);
      if (btnTabMyArt == null) {
        break missingId;
      }

      id = R.id.ic_history;
      ImageView icHistory = ViewBindings.findChildViewById(rootView, id);
      if (icHistory == null) {
        break missingId;
      }

      id = R.id.tv_history;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.btn_create;
      // Must be an androidx CardView; a layout using a different card class here fails with
      // ClassCastException at this assignment.
      CardView btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the root cast throws if the layout root is
      // not a ConstraintLayout.
      return new FragmentMainBinding((ConstraintLayout) rootView, viewPager, btnTabHome, icHome, tvHome, btnTabMyArt, icHistory, tvHistory, btnCreate);
    }
    // Gives the package:id/name form of the failing id; an id unknown to these resources makes
    // getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
