package tr.com.garnero.tepeguvenlikmobilapp;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import tr.com.garnero.tepeguvenlikmobilapp.fragments.ContractpdfsdetailFragment;

/**
 * Shows a contract PDF. The bytes must be held in HelperFunctions before this activity starts;
 * ContractpdfsdetailFragment reads them and sets the toolbar title.
 */
public class SubscriptionagreementsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscriptionagreements);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The title is shown in toolbar_title, not by the action bar.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // On recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.framesubscriptionagreements, new ContractpdfsdetailFragment())
                    .commit();
        }
    }

    // The toolbar's back arrow closes the PDF and returns to MainActivity.
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
