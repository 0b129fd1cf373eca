/*
 * Shows a privacy policy text downloaded over HTTP, with a spinner while it loads and a retry
 * button when the device is offline or the download fails. onCreate binds the views and calls
 * refreshContent. refreshContent checks connectivity, then either opens the dialog and starts
 * loadPrivacyPolicy or shows the retry button with a network message. The download runs on its own
 * thread and passes the text or the failure back through runOnUiThread, where the dialog is
 * closed. The retry button goes through refreshContent as well, so a retry repeats the same check
 * and fetch.
 */
package com.meldarix.yogadailyfitness.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.meldarix.yogadailyfitness.R;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class PrivacyPolicyActivity extends AppCompatActivity {

    private Button retryButton;
    private TextView contentView;
    private ProgressDialog progressDialog;

    /**
     * Hiding the retry button before fetching stops a second tap from starting a parallel download
     * while the dialog is up.
     */
    private void refreshContent() {
        if (isNetworkAvailable()) {
            retryButton.setVisibility(View.GONE);
            showProgressDialog();
            loadPrivacyPolicy();
        } else {
            retryButton.setVisibility(View.VISIBLE);
            contentView.setText(getResources().getString(R.string.check_your_network));
        }
    }

    /**
     * The dialog cannot be cancelled by the user, so it stays up until the fetch ends.
     */
    private void showProgressDialog() {
        // Each call builds a new dialog and stores it in the field, so the fetch callbacks close
        // the one opened for their own request.
        progressDialog = new ProgressDialog(this);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setMessage("Loading...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Needs an internet connection, otherwise the privacy policy can't be loaded.
     */
    private void loadPrivacyPolicy() {
        // execute() blocks, so the call is made on a separate thread; Android throws
        // NetworkOnMainThreadException for network access on the main thread.
        final OkHttpClient httpClient = new OkHttpClient();
        final Request request = new Request.Builder()
                .url("https://raw.githubusercontent.com/example-dev/demo/master/privacy_policy_fitness.txt")
                .build();
        new Thread(new Runnable() {
            public void run() {
                try {
                    // OkHttp does not throw for an HTTP error status, so such a response's body is
                    // shown as the policy; only exceptions reach the catch block.
                    final String policyText = httpClient.newCall(request).execute().body().string();
                    // Views may only be changed on the UI thread, so the result is posted there.
                    PrivacyPolicyActivity.this.runOnUiThread(new Runnable() {
                        public void run() {
                            // The dialog is closed only when the text view exists, because it is
                            // closed inside this check.
                            if (PrivacyPolicyActivity.this.contentView != null) {
                                PrivacyPolicyActivity.this.contentView.setText(policyText);
                                if (PrivacyPolicyActivity.this.progressDialog != null) {
                                    PrivacyPolicyActivity.this.progressDialog.cancel();
                                    PrivacyPolicyActivity.this.progressDialog.dismiss();
                                }
                            }
                        }
                    });
                } catch (Exception e) {
                    // On failure the dialog closes and the retry button shows, as when offline.
                    e.printStackTrace();
                    PrivacyPolicyActivity.this.runOnUiThread(new Runnable() {
                        public void run() {
                            if (PrivacyPolicyActivity.this.progressDialog != null) {
                                PrivacyPolicyActivity.this.progressDialog.dismiss();
                            }
                            retryButton.setVisibility(View.VISIBLE);
                            contentView.setText(getResources().getString(R.string.check_your_network));
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Returns false when there is no active network, or when one exists but is not connected yet.
     */
    public boolean isNetworkAvailable() {
        // No active network counts as offline.
        NetworkInfo networkinfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return networkinfo != null && networkinfo.isConnected();
    }

    public void onBackPressed() {
        super.onBackPressed();
        // Plays the slide-out-to-the-right pair after the activity finishes.
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.policy_activity);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Shows the up arrow; its tap arrives in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        contentView = findViewById(R.id.tvContent);
        retryButton = findViewById(R.id.btTryagain);
        // The first load starts before the listener is attached, which works because the fetch is
        // asynchronous.
        refreshContent();
        retryButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                PrivacyPolicyActivity.this.refreshContent();
            }
        });
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow is handled here, and it takes the same path as the back button.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        onBackPressed();
        return true;
    }
}
