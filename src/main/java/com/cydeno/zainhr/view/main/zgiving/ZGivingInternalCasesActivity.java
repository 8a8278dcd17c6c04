/*
 * Lists the cases of one category and opens the donate screen for a tapped case. onCreate reads
 * the category id and multi flag from the intent extras, sends the server request, then attaches
 * an adapter to the list with a vertical layout and spacing. A tapped row arrives through
 * onCaseSelected, which starts the donate screen for a result. A successful result clears the list
 * and fetches the cases again.
 */
package com.cydeno.zainhr.view.main.zgiving;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydeno.zainhr.base.BaseActivity;
import com.cydeno.zainhr.view.SpacingItemDecoration;
import com.cydeno.zainhr.view.main.zgiving.objects.CaseObj;
import com.cydeno.zainhr.view.main.zgiving.objects.CaseSelectListener;
import com.myapp.base.server_requests.ResponseCallback;
import com.myapp.base.server_requests.ServerResponse;
import com.zain.jo.ZConnect.R;

import java.util.ArrayList;

public class ZGivingInternalCasesActivity extends BaseActivity implements CaseSelectListener {

    @BindView(R.id.rvInternalCases)
    RecyclerView rvInternalCases;
    InternalCasesAdapter adapter;
    int categoryId;
    boolean isMulti;
    /**
     * Request code that ties the donate screen's result back to this activity in onActivityResult.
     */
    public static int REQUEST_CODE_DONATE = 1216;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zgiving_internal_cases);
        ButterKnife.bind(this);
        setupToolbar(R.id.toolbar, R.id.toolbar_text, getString(R.string.internal_cases), true,
                ContextCompat.getDrawable(context, R.drawable.ic_back));
        // Without these extras the fields keep their defaults: 0 for the category and false for
        // the flag.
        if(getIntent().hasExtra("catId")){
            categoryId = getIntent().getIntExtra("catId", 0);
        }
        if(getIntent().hasExtra("isMulti")){
            isMulti = getIntent().getBooleanExtra("isMulti", false);
        }
        loadCases();
        adapter = new InternalCasesAdapter(context, this);
        rvInternalCases.setLayoutManager(new LinearLayoutManager(context));
        // The margin16 dimension is converted to whole pixels and applied by the decoration
        // between rows.
        int gridSpacing = getResources().getDimensionPixelOffset(R.dimen.margin16);
        rvInternalCases.addItemDecoration(new SpacingItemDecoration(gridSpacing, true));
        rvInternalCases.setAdapter(adapter);
    }

    public  void loadCases(){
        // Requests the cases for the current category id and multi flag. On success the response
        // data is cast to a list of cases and replaces the adapter's items.
        serverApi.getZgivingCases(categoryId, isMulti, new ResponseCallback() {
            @Override
            public void onSuccess(ServerResponse response) {
                ArrayList<CaseObj> cases = (ArrayList<CaseObj>) response.getData();
                adapter.setItems(cases);
            }

            @Override
            public void onFailure(ServerResponse response) {
                // A failed request gets only the callback's default failure handling.
                super.onFailure(response);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful donation the list is cleared and fetched again so totals reflect the
        // new amount.
        if(requestCode == REQUEST_CODE_DONATE && resultCode == RESULT_OK){
            adapter.clearAll();
            loadCases();
        }
    }

    @Override
    public void onCaseSelected(CaseObj caseObj) {
        Intent donateIntent = new Intent(this, ZGivingDonateActivity.class);
        // The donate screen receives a true internalCase flag, the selected case and a fixed
        // title. Because the case is sent as an intent extra, CaseObj must be a type an intent can
        // carry.
        donateIntent.putExtra("internalCase",true);
        donateIntent.putExtra("caseObj", caseObj);
        donateIntent.putExtra("Title", "Internal Case");
        startActivityForResult(donateIntent, REQUEST_CODE_DONATE);
    }
}
