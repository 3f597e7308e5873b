package flower.identify.pwc.ad;

import flower.identify.pwc.base.BaseFragment;

/**
 * A tab whose actions wait for an interstitial: the action is recorded first, and
 * handlePendingAction runs it once the interstitial is over, or at once when none is due.
 */
public abstract class AdFragment extends BaseFragment {

    protected abstract void handlePendingAction();

    protected void showInterstitialAd() {
        AdManager adManager = AdManager.getInstance();
        adManager.setActivity(requireActivity());
        adManager.showInterstitial(false, this::handlePendingAction);
    }
}
