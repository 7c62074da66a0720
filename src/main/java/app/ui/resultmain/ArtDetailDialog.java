/*
 * Hosts one child fragment in R.id.root_layout, chosen from the arguments read in onCreate.
 * onCreate must run before setupViews, because setupViews only copies the fields onCreate filled
 * into the child's new arguments bundle. When isShowProcess is set, a ProcessFragment is shown.
 * Otherwise, present discover data gives a ResultFragment. Failing both, a ResultFragment gets the
 * result data, position and listener.
 */
package app.ui.resultmain;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import com.norridor.aiphotogenerator.R;
import com.norridor.aiphotogenerator.model.DiscoverData;
import com.norridor.aiphotogenerator.model.ResultData;
import com.norridor.aiphotogenerator.ui.result.ResultFragment;
import com.norridor.aiphotogenerator.ui.result.process.ProcessFragment;

import java.io.Serializable;
import java.util.Objects;

import base.BaseFragment;
import databinding.FragmentResultMainBinding;

public final class ArtDetailDialog extends BaseFragment<FragmentResultMainBinding> {
    /**
     * Not read from arguments, so the creator must assign it on the instance; only the result-data
     * branch of setupViews passes it on.
     */
    public ImagePathListener sharedElementListener;
    public String sharedElementName = "";
    /**
     * -1 marks no position and stays when arguments are missing.
     */
    public int position = -1;
    public boolean isShowProcess;
    public ResultData resultData;
    public DiscoverData discoverData;

    @Override // base.BaseFragment
    public final ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        View inflate = inflater.inflate(R.layout.fragment_result_main, container, false);
        Objects.requireNonNull(inflate, "rootView");
        // The inflated root must be a FrameLayout, or this cast throws ClassCastException.
        return new FragmentResultMainBinding((FrameLayout) inflate, (FrameLayout) inflate);
    }

    @Override // base.BaseFragment
    public final void setupViews() {
        // A child restored after a configuration change stays, so a shown result is not processed again.
        if (getChildFragmentManager().findFragmentById(R.id.root_layout) != null) return;
        BaseFragment processFragment;
        // The order of checks sets priority: with isShowProcess true, a ProcessFragment is shown
        // even if discoverData is also set.
        if (isShowProcess) {
            ResultData resultData = this.resultData;
            String str = sharedElementName;
            processFragment = new ProcessFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("IS_SHOW_PROCESS", isShowProcess);
            bundle.putSerializable("RESULT_DATA", resultData);
            bundle.putString("SHARED_ELEMENT_NAME", str);
            processFragment.setArguments(bundle);
        } else {
            DiscoverData discoverData = this.discoverData;
            // Discover data takes precedence over result data, and this branch passes neither
            // position nor listener.
            if (discoverData != null) {
                String str2 = sharedElementName;
                processFragment = new ResultFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putSerializable("DISCOVER_DATA", discoverData);
                bundle2.putString("SHARE_ELEMENT_NAME", str2);
                processFragment.setArguments(bundle2);
            } else {
                ResultData resultData2 = this.resultData;
                String str3 = sharedElementName;
                // May still be -1 if the arguments had no POSITION_RESULT.
                int i = position;
                ResultFragment resultFragment = new ResultFragment();
                Bundle bundle3 = new Bundle();
                bundle3.putSerializable("RESULT_DATA", resultData2);
                bundle3.putString("SHARE_ELEMENT_NAME", str3);
                bundle3.putInt("POSITION_RESULT", i);
                resultFragment.setArguments(bundle3);
                // Set on the instance rather than through the bundle, since a listener object is
                // not put into the arguments.
                resultFragment.resultListener = sharedElementListener;
                processFragment = resultFragment;
            }
        }
        FragmentTransaction beginTransaction = getChildFragmentManager().beginTransaction();
        // replace leaves at most one child in the container.
        beginTransaction.replace(R.id.root_layout, processFragment);
        // commit schedules the change asynchronously, so the child is attached when the manager
        // runs pending transactions, not on return.
        beginTransaction.commit();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        // Without arguments, every field keeps its declared default.
        if (arguments != null) {
            isShowProcess = arguments.getBoolean("IS_SHOW_PROCESS");
            Serializable serializable = arguments.getSerializable("RESULT_DATA");
            // The instanceof check yields null for a missing key or another type instead of
            // throwing ClassCastException.
            resultData = serializable instanceof ResultData ? (ResultData) serializable : null;
            Serializable serializable2 = arguments.getSerializable("DISCOVER_DATA");
            discoverData = serializable2 instanceof DiscoverData ? (DiscoverData) serializable2 : null;
            // The "" default keeps sharedElementName non-null when the key is absent.
            String string = arguments.getString("SHARE_ELEMENT_NAME", "");
            sharedElementName = string;
            position = arguments.getInt("POSITION_RESULT", -1);
        }
    }
}
