/*
 * Home screen showing the user's name, score and activity count. The labels stay current by
 * observing BaseApplication's LiveData.
 */
package com.pritania.core.main;

import android.widget.TextView;

import butterknife.BindView;

import com.pritania.BaseActivity;
import com.pritania.BaseApplication;
import com.pritania.R;
import com.pritania.cache.user.SpUser;

public class MainActivity extends BaseActivity {

    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_score)
    TextView mTvScore;
    @BindView(R.id.tv_active)
    TextView mTvActive;

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initLayout() {
        // LiveData replays the value set at app start, so the labels fill on the first start. The
        // name is read again from storage on every score change rather than observed on its own.
        BaseApplication.SCORE.observe(this, score -> {
            mTvName.setText(SpUser.getUserInfo().getName());
            mTvScore.setText(getString(R.string.main_score, score));
        });
        BaseApplication.ACTIVE.observe(this, active -> mTvActive.setText(getString(R.string.main_active, active)));
    }
}
