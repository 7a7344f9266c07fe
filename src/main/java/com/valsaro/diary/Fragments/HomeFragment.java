/*
 * Shows the diary list as date-grouped sections in a RecyclerView and drives the toolbar menu for
 * calendar jump, title search and multi-select delete. updateDiaryList reads every diary from
 * DiaryDatabase, sorts them newest first, groups equal dates into SectionDiary entries and hands
 * them to DiarySectionAdapter. It runs when the view is built, after a delete, and on the add and
 * edit local broadcasts. The adapter's isDeleting and isSelectAll flags, together with count_item,
 * hold the selection mode shared by the menu handlers, item callbacks and toolbar title. Search
 * swaps a filtered copy into the adapter while the sections field keeps the full list.
 */
package com.valsaro.diary.Fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.ads.NativeAdView;
import com.google.android.gms.ads.AdSize;
import com.valsaro.diary.Activities.DiaryDetailActivity;
import com.valsaro.diary.Activities.MainActivity;
import com.valsaro.diary.Activities.NewDiaryActivity;
import com.valsaro.diary.Adapters.DiarySectionAdapter;
import com.valsaro.diary.Databases.DiaryDatabase;
import com.valsaro.diary.Models.Diary;
import com.valsaro.diary.Models.SectionDiary;
import com.valsaro.diary.R;
import com.valsaro.diary.Utils.DateUtil;
import com.valsaro.diary.VIews.dialog.CalendarDialog;
import com.valsaro.diary.ads.AdsUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class HomeFragment extends Fragment implements DiarySectionAdapter.ItemDiaryListener, SearchView.OnQueryTextListener, MenuItem.OnActionExpandListener {
    /**
     * Set on the intent that the floating button sends to NewDiaryActivity.
     */
    public static final String ACTION_NEW = "action.new.diary";
    private View fragmentView;
    /**
     * Full, unfiltered section list from the last database load; the adapter's own sections field
     * may point to a search-filtered list instead, so item callbacks index into the adapter's
     * list, not this one.
     */
    private ArrayList<SectionDiary> sections;
    private DiarySectionAdapter sectionAdapter;
    private RecyclerView rcvSection;
    private RecyclerView.SmoothScroller smoothScroller;
    /**
     * Captured in onCreateOptionsMenu; onOptionsItemSelected and the search collapse handler use
     * it to toggle the calendar item, so it is null until the menu has been created.
     */
    private Menu menu;
    private SearchView searchView;
    private Toolbar toolbar;
    private FloatingActionButton fAB;
    /**
     * Built once in onCreate by initDialog and reused for each calendar menu tap.
     */
    private AlertDialog calendarAlert;
    /**
     * Used both for section titles and for formatting the calendar pick, so a calendar jump can
     * find its section by comparing strings.
     */
    public static final String DATE_PATTERN_EMdy = "EEE MMM dd, yyyy";
    public static final String ACTION_EDIT_NEW_DIARY = "action.edit.new.diary";
    public static final String ACTION_ADD_NEW_DIARY = "action.add.new.diary";
    private DiaryDatabase database;
    private IntentFilter filterNewActivity;
    /**
     * Number of diaries currently checked in delete mode, shown in the toolbar title; a long click
     * adds one, each toggle moves it by one, select-all sets it to the total, and undoing
     * select-all or leaving delete mode resets it to 0.
     */
    private int count_item;
    @BindView(R.id.ll_home_norecord)
    LinearLayout ll_home_norecord;
    @BindView(R.id.mAdBanner)
    LinearLayout mAdBanner;

    public static HomeFragment newInstance() {
        HomeFragment fragment=new HomeFragment();
        return fragment;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // The receiver registered here is unregistered only in onDestroy, so add or edit
        // broadcasts reload the list for the whole fragment lifetime, not just while it is
        // visible.
        database=new DiaryDatabase(getActivity());
        sections=new ArrayList<>();
        filterNewActivity = new IntentFilter();
        filterNewActivity.addAction(ACTION_ADD_NEW_DIARY);
        filterNewActivity.addAction(ACTION_EDIT_NEW_DIARY);
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiverNewActivity, filterNewActivity);
        // Snapping to start puts the matched section's header at the top of the list rather than
        // just scrolling it into view.
        smoothScroller=new LinearSmoothScroller(getActivity()){
            @Override
            protected int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };
        initDialog();
    }
    /**
     * Must run before the calendar menu item can be tapped, since onOptionsItemSelected shows
     * calendarAlert directly.
     */
    private void initDialog(){
        CalendarDialog calendarDialog=new CalendarDialog(getContext());
        calendarDialog.setCalendarClickListener(new CalendarDialog.CalendarClickListener() {
            @Override
            public void onClickOK(ArrayList<Diary> list, Date date) {
                String stringDate= DateUtil.convertDatetoString(date.getTime(), DATE_PATTERN_EMdy);
                // Searches the adapter's current list, which may be filtered, for the first
                // section whose title equals the formatted date and scrolls to its index; if no
                // section matches, nothing scrolls and the dialog still closes.
                ArrayList<SectionDiary> temp_sections=sectionAdapter.sections;
                for(int pos=0;pos<temp_sections.size();pos++){
                    if(temp_sections.get(pos).getTitle().equals(stringDate)){
                        smoothScroller.setTargetPosition(pos);
                        rcvSection.getLayoutManager().startSmoothScroll(smoothScroller);
                        break;
                    }

                }
                calendarAlert.dismiss();
            }
        });
        calendarAlert=calendarDialog.create();
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentView=inflater.inflate(R.layout.fragment_home, container, false);
        // The toolbar belongs to the host activity, whose view must already contain R.id.toolbar
        // when this fragment's view is created.
        toolbar=(Toolbar)getActivity().findViewById(R.id.toolbar);
        // Binding must precede initRecyclerSection, because updateDiaryList toggles
        // ll_home_norecord, which is only set once ButterKnife binds it.
        ButterKnife.bind(this, fragmentView);
        initRecyclerSection();
        fAB=(FloatingActionButton)fragmentView.findViewById(R.id.FAB);
        fAB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intentNew=new Intent(getActivity(),NewDiaryActivity.class);
                intentNew.setAction(ACTION_NEW);
                startActivity(intentNew);
            }
        });
        // Loads a native ad into the mAdBanner container, passing both a NativeAdView height type
        // and an AdSize of full width by 100.
        AdsUtil.getInstance().showNativeAds(mAdBanner, NativeAdView.Type.HEIGHT_100,
                AdsUtil.getInstance().fb_native, new AdSize(AdSize.FULL_WIDTH, 100), AdsUtil.getInstance().admob_native_small);
        return fragmentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Invalidating the menu makes onPrepareOptionsMenu recompute item visibility from the
        // adapter's current delete mode and section count each time the fragment resumes.
        updateOptionsMenu();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiverNewActivity);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        this.menu=menu;
        getActivity().getMenuInflater().inflate(R.menu.menu_home, menu);
        MenuItem itemSearch=menu.findItem(R.id.id_home_search);
        searchView=(SearchView) itemSearch.getActionView();
        searchView.setOnQueryTextListener(this);

        // Collapsing the search view brings the calendar item back through
        // onMenuItemActionCollapse.
        itemSearch.setOnActionExpandListener(this);

    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Delete mode shows only select-all and delete; otherwise calendar and search are shown
        // only when the adapter's current list has at least one section.
        if(sectionAdapter.isDeleting){
            menu.findItem(R.id.id_home_calendar).setVisible(false);
            menu.findItem(R.id.id_home_search).setVisible(false);
            menu.findItem(R.id.id_home_selectall).setVisible(true);
            menu.findItem(R.id.id_home_delete).setVisible(true);
        }else{
            if(sectionAdapter.sections.size()==0){
                menu.findItem(R.id.id_home_calendar).setVisible(false);
                menu.findItem(R.id.id_home_search).setVisible(false);
            }
            else{
                menu.findItem(R.id.id_home_calendar).setVisible(true);
                menu.findItem(R.id.id_home_search).setVisible(true);
            }
            menu.findItem(R.id.id_home_selectall).setVisible(false);
            menu.findItem(R.id.id_home_delete).setVisible(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()){

            // The home button re-shows the calendar item that was hidden when search opened.
            case android.R.id.home:
                menu.findItem(R.id.id_home_calendar).setVisible(true);
                break;
            case R.id.id_home_calendar:
                calendarAlert.show();
                break;
            case R.id.id_home_search:
                menu.findItem(R.id.id_home_calendar).setVisible(false);

                break;
            case R.id.id_home_delete:
                // With nothing checked, an info dialog is shown instead of the delete
                // confirmation.
                if(count_item==0){
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setTitle("No item selected");
                    builder.setMessage("You didn't choose any item. Please choose a item to delete!");
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
                    final AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                }else{
                    showDialogDelete();
                }

               break;
            case R.id.id_home_selectall:
                // Walks every diary in the adapter's current list, counting them into count_item;
                // if select-all is off it checks them all, otherwise it unchecks them all, then it
                // flips the flag. Example: sections of 3 and 2 diaries with select-all off give
                // count_item 5, all checked, flag on, title "5 items selected"; a second tap
                // unchecks all and resets count_item to 0.
                count_item=0;
                ArrayList<SectionDiary> select_all_sections=sectionAdapter.sections;
                for(int i=0;i<select_all_sections.size();i++){
                    ArrayList<Diary> diaries=select_all_sections.get(i).getDiaries();
                    for(int j=0;j<diaries.size();j++){
                        count_item++;
                        Diary diary=diaries.get(j);

                        if(sectionAdapter.isSelectAll){
                            if(diary.isChecked())
                                diary.setChecked(false);
                        }else {
                            if(!diary.isChecked())
                                diary.setChecked(true);
                        }

                    }
                }
                sectionAdapter.isSelectAll=!sectionAdapter.isSelectAll;
                if(sectionAdapter.isSelectAll){
                    menu.findItem(R.id.id_home_selectall).setIcon(R.drawable.ic_select_all);
                    if(count_item==1)
                        toolbar.setTitle(count_item+" "+getString(R.string.item_selected));
                    else
                        toolbar.setTitle(count_item+" "+getString(R.string.items_selected));
                }
                else{
                    count_item=0;
                    menu.findItem(R.id.id_home_selectall).setIcon(R.drawable.ic_deselect_all);
                    toolbar.setTitle(count_item+" "+getString(R.string.item_selected));
                }

                // Redraws the list so the checkboxes match the new checked flags.
                sectionAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    public void updateOptionsMenu(){
        getActivity().invalidateOptionsMenu();
    }
    /**
     * Wires the adapter to the sections field with this fragment as item listener, then loads
     * data; it runs from onCreateView, so database and sections from onCreate must already exist.
     */
    private void initRecyclerSection(){
        rcvSection=(RecyclerView)fragmentView.findViewById(R.id.rcvSectionDiary);

        LinearLayoutManager llm=new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

        sectionAdapter=new DiarySectionAdapter(getActivity(), sections);
        sectionAdapter.setItemDiaryListener(this);
        rcvSection.setHasFixedSize(true);
        rcvSection.setLayoutManager(llm);
        rcvSection.setAdapter(sectionAdapter);

        updateDiaryList();

    }
    /**
     * Groups a date-sorted diary list into sections by walking adjacent pairs: each diary joins
     * the current run, a date change closes the run into a section, and the last pair also closes
     * the final run. Dates are compared with == on getDate(). Trace with dates [5,5,3]: at i=0
     * they are equal, so the run is [d0]; at i=1 they differ, so [d0,d1] becomes a section and, as
     * i+1 is last, [d2] becomes a second one. An empty input yields an empty list.
     */
    private ArrayList<SectionDiary> convertDiaryArrayToDiaryMatrix(ArrayList<Diary> diaries){
        ArrayList<SectionDiary> sections=new ArrayList<>();
        SectionDiary section=new SectionDiary();
        ArrayList<Diary> list=new ArrayList<>();
        // A single diary never enters the pair loop, so it gets its own section here.
        if(diaries.size()==1){
            SectionDiary sec=new SectionDiary();
            sec.setTitle(DateUtil.convertDatetoString(diaries.get(0).getDate(), DATE_PATTERN_EMdy));
            sec.setDiaries(diaries);
            sections.add(sec);
        }else {

            for (int i = 0; i < diaries.size() - 1; i++) {
                Diary diary = diaries.get(i);
                Diary next_diary = diaries.get(i + 1);
                if (diary.getDate() == next_diary.getDate()) {
                    list.add(diary);
                    // Last pair with equal dates: the final diary is added and the run is closed
                    // here, since the loop ends before that diary is ever visited as diary.
                    if( (i+1) == (diaries.size()-1) ){
                        list.add(next_diary);

                        section.setDiaries(list);
                        section.setTitle(DateUtil.convertDatetoString(list.get(0).getDate(),DATE_PATTERN_EMdy));
                        sections.add(section);
                    }

                } else {
                    list.add(diary);
                    section.setDiaries(list);
                    section.setTitle(DateUtil.convertDatetoString(list.get(0).getDate(),DATE_PATTERN_EMdy));
                    sections.add(section);
                    section=new SectionDiary();
                    list=new ArrayList<>();
                    // Last pair with differing dates: the final diary forms a section of its own.
                    if( (i+1) == (diaries.size()-1) ){
                        list.add(next_diary);

                        section.setDiaries(list);
                        section.setTitle(DateUtil.convertDatetoString(list.get(0).getDate(),DATE_PATTERN_EMdy));
                        sections.add(section);
                    }

                }
            }
        }

        return sections;
    }


    /**
     * A long press enters delete mode with the pressed diary checked and counted; the title uses
     * the singular string while the count is below 2.
     */
    @Override
    public void onLongClickItemDiary(int section, int position) {
        Log.e("onLongClickItemDiary", "section: " + section + " - positon: " + position);
        count_item++;
        if(count_item<2)
            toolbar.setTitle(count_item+" "+getString(R.string.item_selected));
        else
            toolbar.setTitle(count_item+" "+getString(R.string.items_selected));
        ArrayList<SectionDiary> sectionArray=sectionAdapter.sections;
        SectionDiary sectionDiary=sectionArray.get(section);
        ArrayList<Diary> diaries=sectionDiary.getDiaries();
        Diary diary=diaries.get(position);
        diary.setChecked(true);
        enableDeleteState();
    }

    @Override
    public void onClickItemDiary(int section, int position) {
        // Opens the detail screen with the section and position indexes plus the diary itself,
        // serialized into the bundle.
        Intent intentDetail=new Intent(getActivity(), DiaryDetailActivity.class);
        Bundle bundle=new Bundle();
        bundle.putInt("SECTION", section);
        bundle.putInt("POSITION",position);
        // the adapter may hold a search-filtered list, so positions refer to it
        ArrayList<SectionDiary> sectionArray=sectionAdapter.sections;
        SectionDiary sectionDiary=sectionArray.get(section);
        ArrayList<Diary> diaries=sectionDiary.getDiaries();
        Diary diary=diaries.get(position);
        bundle.putSerializable("DIARY",diary);
        intentDetail.putExtras(bundle);
        startActivity(intentDetail);

    }

    /**
     * In delete mode a tap toggles the diary's checked flag and moves count_item by one in the
     * same direction, so the toolbar count follows the checked flags.
     */
    @Override
    public void onClickDeleteItemDiary(int section, int position) {
        Log.e("onClickItemDiary", "section: " + section + " - positon: " + position);
        ArrayList<SectionDiary> sectionArray=sectionAdapter.sections;
        SectionDiary sectionDiary=sectionArray.get(section);
        ArrayList<Diary> diaries=sectionDiary.getDiaries();
        Diary diary=diaries.get(position);
        diary.setChecked(!diary.isChecked());
        if(diary.isChecked())
            count_item++;
        else
            count_item--;
        if(count_item<2)
            toolbar.setTitle(count_item+" "+getString(R.string.item_selected));
        else
            toolbar.setTitle(count_item+" "+getString(R.string.items_selected));

    }

    /**
     * Leaves delete mode. The cast requires the host to be MainActivity, whose initNavigation is
     * called; the flags are cleared, the menu is rebuilt, the list is reloaded from the database,
     * and the title and count are reset.
     */
    private void disableDeleteState(){
        ((MainActivity)getActivity()).initNavigation();
        sectionAdapter.isDeleting=false;
        sectionAdapter.isSelectAll=false;
        sectionAdapter.notifyDataSetChanged();
        updateOptionsMenu();
        updateDiaryList();

        fAB.setVisibility(View.VISIBLE);
        toolbar.setTitle("Diary");

        count_item=0;
    }
    /**
     * Enters delete mode: hides the floating button and puts a back icon on the toolbar whose
     * click calls disableDeleteState.
     */
    private void enableDeleteState(){
        sectionAdapter.isDeleting=true;
        sectionAdapter.notifyDataSetChanged();
        updateOptionsMenu();

        fAB.setVisibility(View.INVISIBLE);

        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disableDeleteState();
            }
        });
    }
    private void showDialogDelete(){
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Delete");
        builder.setMessage("Are you sure you want to delete?");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int index) {
                // Removes checked diaries from both the database and the adapter's lists in place.
                // After each removal j steps back so the element shifted into index j is still
                // checked, and a section left empty is dropped with i stepped back the same way.
                // Example: checked flags [t,f,t] remove items 0 and 2, leaving one diary.
                ArrayList<SectionDiary> delete_sections=sectionAdapter.sections;
                for(int i=0;i<delete_sections.size();i++){
                    ArrayList<Diary> diaries=delete_sections.get(i).getDiaries();

                    for(int j=0;j<diaries.size();j++){
                        Diary diary=diaries.get(j);
                        if(diary.isChecked()){
                            database.deleteDiary(diary);
                            diaries.remove(diary);
                            sectionAdapter.notifyDataSetChanged();
                            j--;
                        }
                    }
                    if(diaries.size()==0){
                        delete_sections.remove(delete_sections.get(i));
                        i--;
                    }
                }
                // Afterwards the list is reloaded from the database and delete mode ends.
                disableDeleteState();
            }
        });
        // No only closes the dialog, leaving delete mode and the selections in place.
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Filtering happens on every text change, so submit needs no extra work.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Always filters the full sections field, not the adapter's current list, so each query
        // starts from all diaries rather than narrowing the previous result.
        final ArrayList<SectionDiary> filteredModelList = filter(sections, newText);
        sectionAdapter.sections=filteredModelList;
        sectionAdapter.notifyDataSetChanged();
        return true;
    }
    /**
     * Keeps diaries whose title contains the query, ignoring case, under a new SectionDiary with
     * the original section title, and drops sections with no match. An empty query matches every
     * title, because contains of an empty string is true, so clearing the search box restores all
     * sections.
     */
    private static ArrayList<SectionDiary> filter(List<SectionDiary> sections, String query) {
        final String lowerCaseQuery = query.toLowerCase();
        ArrayList<SectionDiary> temp_sections=new ArrayList<>();
        for(int i=0;i<sections.size();i++){
            ArrayList<Diary> diaries=sections.get(i).getDiaries();
            ArrayList<Diary> temp_diaries=new ArrayList<>();
            for(int j=0;j<diaries.size();j++){
                Diary diary=diaries.get(j);
                if(diary.getTitle().toLowerCase().contains(lowerCaseQuery))
                    temp_diaries.add(diary);
            }
            if(temp_diaries.size()!=0){
                temp_sections.add(new SectionDiary(sections.get(i).getTitle(), temp_diaries));
            }
        }
        return temp_sections;
    }
    /**
     * Returning true lets the search view expand.
     */
    @Override
    public boolean onMenuItemActionExpand(MenuItem menuItem) {
        return true;
    }

    @Override
    public boolean onMenuItemActionCollapse(MenuItem menuItem) {
        // Restores the calendar item that was hidden when search opened.
        menu.findItem(R.id.id_home_calendar).setVisible(true);
        return true;
    }

    /**
     * Sends the current diary count as a local broadcast under the reload.diary action, with the
     * count in the data extra.
     */
    private void reloadLeftMenu(int diaryCount) {

        Intent intent = new Intent("reload.diary");
        intent.putExtra("data", diaryCount);

        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);

    }

    public void updateDiaryList(){
        ArrayList<Diary> diary_list=database.getDiaryList();
        // When the database is empty, the full sections list is cleared and the empty-state view
        // is shown. The diary count is broadcast in both cases.
        if(diary_list.size()==0) {
            sections.clear();
            ll_home_norecord.setVisibility(View.VISIBLE);
        } else {
            // Sorts newest first: the comparator returns 1 when diary1 has the smaller date, so
            // larger getDate values come first. The grouping relies on this to make same-date
            // diaries adjacent.
            Collections.sort(diary_list, new Comparator<Diary>() {
                @Override
                public int compare(Diary diary1, Diary diary2) {
                    return diary1.getDate() < diary2.getDate() ? 1 : (diary1.getDate() > diary2.getDate() ? -1 : 0);
                }
            });
            ll_home_norecord.setVisibility(View.INVISIBLE);
            // Both the field and the adapter are pointed at the new list, replacing any
            // search-filtered list the adapter held.
            sections = convertDiaryArrayToDiaryMatrix(diary_list);
            sectionAdapter.sections = sections;
            sectionAdapter.notifyDataSetChanged();
        }
        reloadLeftMenu(diary_list.size());
        }

    /**
     * Registered in onCreate for the add and edit actions; either one triggers a full reload from
     * the database.
     */
    BroadcastReceiver receiverNewActivity = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateDiaryList();
        }
    };


}
