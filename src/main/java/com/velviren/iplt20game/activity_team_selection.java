/*
 * Shows two single-choice lists of the same eight team codes, one for the user's team and one for
 * the opponent. It then passes both choices to activity_ovs_selection as list positions rather
 * than names. Each list's click handler records the tapped row. Only the opponent list's handler
 * wires up the next view, so next stays inert until an opponent has been chosen. The user's team
 * may be picked before or after that, because the listener reads the fields at click time.
 */
package com.velviren.iplt20game;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class activity_team_selection extends AppCompatActivity {

    ListView listView;
    ListView listView1;
    ArrayAdapter arrayAdapter;
    ArrayAdapter arrayAdapter1;
    ArrayList<String> myteam_arrayList;
    ArrayList<String> oponentteam_arrayList;
    /**
     * Positions in the lists, not team names; both default to 0 until a row is tapped.
     */
    int myteam_id,oponentteam_id;
    String myteam,oponentteam;
    TextView next;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_selection);

        listView=(ListView)findViewById(R.id.lstDemo);
        listView1=(ListView)findViewById(R.id.lstDemo1);
        next=(TextView)findViewById(R.id.next);

        // Order matters: the index sent onward depends on it, so reordering entries changes what a
        // given index means downstream.
        myteam_arrayList=new ArrayList<>();

        myteam_arrayList.add("CSK");
        myteam_arrayList.add("DD");
        myteam_arrayList.add("KXIP");
        myteam_arrayList.add("KKR");
        myteam_arrayList.add("MI");
        myteam_arrayList.add("RR");
        myteam_arrayList.add("RCB");
        myteam_arrayList.add("SRH");

        // Same codes in the same order as the first list, so one index means the same team on
        // either side.
        oponentteam_arrayList=new ArrayList<>();

        oponentteam_arrayList.add("CSK");
        oponentteam_arrayList.add("DD");
        oponentteam_arrayList.add("KXIP");
        oponentteam_arrayList.add("KKR");
        oponentteam_arrayList.add("MI");
        oponentteam_arrayList.add("RR");
        oponentteam_arrayList.add("RCB");
        oponentteam_arrayList.add("SRH");

        arrayAdapter=new ArrayAdapter(getApplicationContext(),android.R.layout.simple_list_item_single_choice,myteam_arrayList);
        listView.setAdapter(arrayAdapter);

        arrayAdapter1=new ArrayAdapter(getApplicationContext(),android.R.layout.simple_list_item_single_choice,oponentteam_arrayList);
        listView1.setAdapter(arrayAdapter1);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // reset the color of all visible list items
                for (int i = 0; i < listView.getCount(); i++) {
                    // Only visible rows exist as child views, so getChildAt may return null for
                    // indexes past the screen.
                    CheckedTextView b = (CheckedTextView) listView.getChildAt(i);
                    if (b != null)
                        b.setTextColor(getResources().getColor(R.color.list_text));
                }
                // change the color of the clicked list item
                CheckedTextView clickedTextView = (CheckedTextView) view;
                if (clickedTextView != null)
                    clickedTextView.setTextColor(getResources().getColor(R.color.list_text));

                // The name is kept here but only the index below is sent onward.
                myteam = parent.getItemAtPosition(position).toString();
                // For ArrayAdapter the item id equals the position, so tapping "MI" stores 4.
                myteam_id=(int)parent.getItemIdAtPosition(position);
            }
        });

        listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // reset the color of all visible list items
                for (int i = 0; i < listView1.getCount(); i++) {
                    CheckedTextView b = (CheckedTextView) listView1.getChildAt(i);
                    if (b != null)
                        b.setTextColor(getResources().getColor(R.color.list_text));
                }
                // change the color of the clicked list item
                CheckedTextView clickedTextView = (CheckedTextView) view;
                if (clickedTextView != null)
                    clickedTextView.setTextColor(getResources().getColor(R.color.list_text));

                oponentteam = parent.getItemAtPosition(position).toString();
                oponentteam_id=(int)parent.getItemIdAtPosition(position);

                // Attached only from the opponent list; if the user's team was never tapped,
                // myteam_id is still 0 and "0" is sent.
                next.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(activity_team_selection.this,activity_ovs_selection.class);
                        // Indexes are sent as strings under the same keys activity_ovs_selection
                        // reads and then forwards.
                        intent.putExtra("myteam",String.valueOf(myteam_id));
                        intent.putExtra("opo",String.valueOf(oponentteam_id));
                        startActivity(intent);
                    }
                });


            }
        });



    }
}
