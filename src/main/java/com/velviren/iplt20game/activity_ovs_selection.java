/*
 * Lets the user pick a match length of 5, 10 or 20 overs from a single-choice list, then starts
 * MainActivity with that choice. The team values arrive as the "myteam" and "opo" intent extras
 * and are forwarded unchanged under the same keys, with the chosen overs added as "ovs". Tapping
 * the next view does nothing until an over count has been picked, because its click listener is
 * only attached inside the list's item-click handler.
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

public class activity_ovs_selection extends AppCompatActivity {

    String myteam,oponentteam,ovs;
    ArrayAdapter arrayAdapter;
    ListView listView;
    TextView next;
    ArrayList<String> arrayList;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ovs_selection);

        // Requires the launching intent to carry extras; activity_team_selection puts these two
        // keys as team list indexes in string form.
        myteam = getIntent().getExtras().getString("myteam");
        oponentteam = getIntent().getExtras().getString("opo");

        listView=(ListView)findViewById(R.id.list_overs);
        next = (TextView)findViewById(R.id.next);



        arrayList=new ArrayList<>();

        arrayList.add("5");
        arrayList.add("10");
        arrayList.add("20");

        // Items are strings, so the chosen over count travels as text, such as "20", not as a
        // number.
        arrayAdapter=new ArrayAdapter(getApplicationContext(),android.R.layout.simple_list_item_single_choice,arrayList);
        listView.setAdapter(arrayAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // reset the color of all visible list items
                for (int i = 0; i < listView.getCount(); i++) {
                    // getChildAt only covers rows currently on screen, so it can return null for
                    // higher indexes; the null check skips those.
                    CheckedTextView b = (CheckedTextView) listView.getChildAt(i);
                    if (b != null)
                    b.setTextColor(getResources().getColor(R.color.list_text));
                }
                // change the color of the clicked list item
                CheckedTextView clickedTextView = (CheckedTextView) view;
                if (clickedTextView != null)
                    clickedTextView.setTextColor(getResources().getColor(R.color.list_text));

                // The value is read from the adapter, so tapping position 1 gives "10".
                ovs = parent.getItemAtPosition(position).toString();
                // Each tap replaces the previous listener, and the handler reads the ovs field
                // when clicked, so the latest choice is sent.
                next.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent1=new Intent(activity_ovs_selection.this,MainActivity.class);
                        intent1.putExtra("myteam",myteam);
                        intent1.putExtra("opo",oponentteam);
                        intent1.putExtra("ovs",ovs);
                        startActivity(intent1);
                    }
                });


            }
        });






    }
}
