/*
 * Runs a tap-to-bat cricket chase. The screen sets a random target from the chosen number of
 * overs, and each tap on one of six tiles reveals six random numbers from 0 to 5; the tapped
 * tile's number scores as runs, or takes a wicket when it is 0. Game state is split between fields
 * (target, while_count, wicket_count) and the text of TextViews, which every ball parses back into
 * ints. A tap locks all tiles until the try-again panel unlocks them and clears the per-ball
 * score. Outcome dialogs first request an interstitial ad, and lose, win and game over close the
 * screen. Meanwhile a Volley request fetches the link that the get_live view opens, and the back
 * key shows a rate-or-exit dialog.
 */
package com.velviren.iplt20game;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.velviren.iplt20game.App.AppController;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.ypyproductions.utils.ApplicationUtils;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity that plays one innings. It is its own View.OnClickListener, so one onClick method
 * serves the six tiles, the try-again panel and, until live_json installs its own listener, the
 * get_live view, telling them apart by view id.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Random holders that each tile tap replaces with a new Random; they are read only inside the
     * tap that creates them.
     */
    Random r_num_one,r_num_two,r_num_three,r_num_four,r_num_five,r_num_six;
    /**
     * The six tappable tiles. Each wraps one of the number views txt_one to txt_six, and all six
     * are locked after a tap until try_again unlocks them.
     */
    LinearLayout one,two,three,four,five,six;
    /**
     * Panel that appears after the first tap; tapping it unlocks the tiles, hides their numbers
     * and resets the per-ball score.
     */
    RelativeLayout try_again;
    /**
     * Raw intent extras. myteam picks a roster from "0" to "7", and ovs is the over count as text,
     * which also picks the target range in onCreate.
     */
    String myteam,opo_team,ovs;
    /**
     * Link view; its click handler is swapped by live_json once the remote link arrives.
     */
    TextView get_live;

    /**
     * Runs needed to win, kept as text and parsed on every ball; it stays null unless ovs is "5",
     * "10" or "20".
     */
    private String target;
    /**
     * Eight five-name rosters, one per myteam value: player_array for "0" and player_arrayN for
     * "N". They are static, so every onCreate overwrites them for all instances of the activity.
     */
    public static String [] player_array = null;
    public static String [] player_array1 = null;
    public static  String [] player_array2 = null;
    public static  String [] player_array3 = null;
    public static  String [] player_array4 = null;
    public static  String [] player_array5 = null;
    public static  String [] player_array6 = null;
    public static  String [] player_array7 = null;
    /**
     * Labels written to count_wickets as wickets fall; entry k shows k+1 wickets, so the first
     * wicket shows "1" and the fourth shows "4".
     */
    public static  String [] count = null;
    /**
     * Index of the batter now in, within the selected roster. It starts at 0 and rises by one per
     * wicket; at 4 the last of the five batters is in.
     */
    int while_count = 0;
    /**
     * Next entry of count to show. It stays equal to while_count, because the wicket branch raises
     * both together.
     */
    int wicket_count = 0;


    /**
     * Numbers drawn for the six tiles on the latest tap, each from 0 to 5.
     */
    int num_one,num_two,num_three,num_four,num_five,num_six;
    /**
     * Game state held as view text: total_ovs counts overs still to bowl, count_ovs the balls
     * bowled in the current over, score the runs since the last try-again, count_wickets the
     * wickets fallen, total_wickets the wicket limit, and grand_total the innings total. onClick
     * parses several of these back to int on every ball, so they must always hold plain digits.
     */
    private TextView total_ovs,target_txt,count_ovs,count_ovs_invisible,total_wickets,count_wickets,score,grand_total;
    /**
     * Number views on the six tiles. total binds the same view id as grand_total, so both fields
     * refer to one view.
     */
    TextView txt_one,txt_two,txt_three,txt_four,txt_five,txt_six,total;
    private TextView name;

    /**
     * Gives a 200 ms buzz on every tile tap and a 500 ms one at game over.
     */
    Vibrator vibrator;
    // ADMOB
    InterstitialAd mInterstitial;
    /**
     * Ad unit id given to every InterstitialAd that setUpInterstitialAd builds.
     */
    String big_ad = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";


    /**
     * Reads the match settings from the intent, binds the views, starts the ad and link requests,
     * picks the target from the over count, fills the rosters and shows the first batter, then
     * wires up click handling. The views must be bound before the target block, because that block
     * writes total_ovs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        // All three extras must be present. getExtras() returns null for an intent that carries no
        // extras, and a missing key yields a null string, which the later equals calls would
        // dereference.
        myteam = getIntent().getExtras().getString("myteam");
        opo_team = getIntent().getExtras().getString("opo");
        ovs = getIntent().getExtras().getString("ovs");

        // Vibrator service used for the tap and game-over feedback.
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        get_live = (TextView)findViewById(R.id.get_live);
        one = (LinearLayout)findViewById(R.id.layout_one);
        try_again = (RelativeLayout)findViewById(R.id.try_again_layout);
        two = (LinearLayout)findViewById(R.id.layout_two);
        three = (LinearLayout)findViewById(R.id.layout_three);
        four = (LinearLayout)findViewById(R.id.layout_four);
        five = (LinearLayout)findViewById(R.id.layout_five);
        six = (LinearLayout)findViewById(R.id.layout_six);

        txt_one = (TextView)findViewById(R.id.one);
        txt_two = (TextView)findViewById(R.id.two);
        txt_three = (TextView)findViewById(R.id.three);
        txt_four = (TextView)findViewById(R.id.four);
        txt_five = (TextView)findViewById(R.id.five);
        txt_six = (TextView)findViewById(R.id.six);
        // grand_total below binds the same R.id.grandtotal. The ball logic reads and writes the
        // total only through grand_total.
        total = (TextView)findViewById(R.id.grandtotal);
        total_ovs = (TextView)findViewById(R.id.total_ovs);
        target_txt = (TextView)findViewById(R.id.target);
        count_ovs = (TextView)findViewById(R.id.count_ovs);
        count_ovs_invisible = (TextView)findViewById(R.id.count_ovs_invisible);
        score = (TextView)findViewById(R.id.score);
        total_wickets = (TextView)findViewById(R.id.total_wickets);
        count_wickets = (TextView)findViewById(R.id.count_wickets);
        grand_total = (TextView)findViewById(R.id.grandtotal);
        name = (TextView)findViewById(R.id.name);


        // Asks for a first interstitial when the screen opens; if the device is online, the ad
        // shows itself once loaded.
        setUpInterstitialAd();
        // Starts the asynchronous link fetch. Volley delivers its reply later on the main thread,
        // after onCreate has made the activity get_live's listener at its end, so the listener set
        // in the reply replaces that one.
        live_json();

        // Five overs. Math.random() is in [0, 1), so (int)(Math.random() * 50) gives 0 to 49 and
        // the target is 50 to 99; for example a draw of 0.5 gives 25 + 50 = 75.
        if (!ovs.equals(null) && !ovs.isEmpty() && ovs.equals("5")){
            total_ovs.setText("5");
            int minNumber = 50;
            int target_value = (int)(Math.random() * 50) + minNumber;
            target = String.valueOf(target_value);
        }

        // Ten overs. The random part is 0 to 59, plus 70, so the target is 70 to 129; for example
        // a draw of 0.25 gives 15 + 70 = 85.
        if (!ovs.equals(null) && !ovs.isEmpty() && ovs.equals("10")){
            total_ovs.setText("10");
            int minNumber = 70;
            int target_value = (int)(Math.random() * 60) + minNumber;
            target = String.valueOf(target_value);
        }

        // Twenty overs. The random part is 0 to 49, plus 90, so the target is 90 to 139. Any ovs
        // value other than these three leaves target null and total_ovs at its layout text.
        if (!ovs.equals(null) && !ovs.isEmpty() && ovs.equals("20")){
            total_ovs.setText("20");
            int minNumber = 90;
            int target_value = (int)(Math.random() * 50) + minNumber;
            target = String.valueOf(target_value);
        }




        // Wicket labels; the five entries match the five batters per roster.
        count = new String [] {"1","2","3","4","5"};

        // The rosters must be filled before the name lookup below, which reads entry 0 of one of
        // them.
        player_array = new String[] {"MS Dhoni", "Suresh Raina","Ravindra Jadeja","Kedar Jadhav","Dwayne Bravo"};
        player_array1 = new String[] {"Gautam Gambhir", "Shreyas Iyer", "Chris Morris", "Glenn Maxwell","Kagiso Rabada"};
        player_array2 = new String[] {"Yuvraj Singh", "KL Rahul","Ravichandran Ashwin","Andrew Tye","Aaron Finch"};
        player_array3 = new String[] {"Sunil Narine","Andre Russell","Chris Lynn","Mitchell Starc","Dinesh Karthik"};
        player_array4 = new String[] {"Rohit Sharma", "Hardik Pandya","Jasprit Bumrah","Krunal Pandya","Ishan Kishan"};
        player_array5 = new String[] {"Steve Smith","Benjamin Stokes","Jaydev Unadkat","Sanju Samson","Jofra Archer"};
        player_array6 = new String[] {"Virat Kohli","AB de Villiers","Sarfaraz Khan","Chris Woakes","Yuzvendra Singh Chahal"};
        player_array7 = new String[] {"Shikhar Dhawan","Kane Williamson","Yusuf Pathan","David Warner","Carlos Brathwaite"};


        // Shows the opening batter of the chosen roster. The eight values are distinct, so at most
        // one branch runs, and a myteam outside "0" to "7" leaves name as the layout set it.
        if (myteam.equals("0")){
            name.setText(player_array[0]);
        }
        if (myteam.equals("1")){
            name.setText(player_array1[0]);
        }
        if (myteam.equals("2")){
            name.setText(player_array2[0]);
        }
        if (myteam.equals("3")){
            name.setText(player_array3[0]);
        }
        if (myteam.equals("4")){
            name.setText(player_array4[0]);
        }
        if (myteam.equals("5")){
            name.setText(player_array5[0]);
        }
        if (myteam.equals("6")){
            name.setText(player_array6[0]);
        }
        if (myteam.equals("7")){
            name.setText(player_array7[0]);
        }
        // Shows the chosen target; string concatenation turns a null target into the text "null".
        target_txt.setText("Target : "+ target);
        // The activity handles each of these clicks itself, and onClick dispatches on the view id.
        one.setOnClickListener(this);
        try_again.setOnClickListener(this);
        two.setOnClickListener(this);
        three.setOnClickListener(this);
        four.setOnClickListener(this);
        five.setOnClickListener(this);
        six.setOnClickListener(this);
        // Interim handler: onClick has no branch for get_live, so taps on it do nothing until the
        // reply in live_json installs a link-opening listener.
        get_live.setOnClickListener(this);

    }

    /**
     * Dispatches by view id. The try_again branch resets the board. Each tile branch plays one
     * ball: reveal all six draws, lock the board, apply the tapped tile's draw as a wicket (0) or
     * as runs (1 to 5), add to the total, check the target, then advance the ball and over
     * counters. The six tile branches are the same except for which tile keeps its colour and
     * which number view decides the ball.
     */
    @Override
    public void onClick(View v) {

        // Readies the next ball: unlocks and recolours the tiles and hides their numbers, so every
        // ball after the first needs a try-again tap.
        if (v.getId()==R.id.try_again_layout){
            one.setClickable(true);
            two.setClickable(true);
            three.setClickable(true);
            four.setClickable(true);
            five.setClickable(true);
            six.setClickable(true);
            // INVISIBLE rather than GONE keeps the number views' space, so the tiles keep their
            // size while the numbers are hidden.
            txt_one.setVisibility(View.INVISIBLE);
            txt_two.setVisibility(View.INVISIBLE);
            txt_three.setVisibility(View.INVISIBLE);
            txt_four.setVisibility(View.INVISIBLE);
            txt_five.setVisibility(View.INVISIBLE);
            txt_six.setVisibility(View.INVISIBLE);
            // Gives each tile back its own colour, undoing the background colour that a tile tap
            // puts on the five untapped tiles.
            one.setBackgroundResource(R.color.one);
            two.setBackgroundResource(R.color.two);
            three.setBackgroundResource(R.color.three);
            four.setBackgroundResource(R.color.four);
            five.setBackgroundResource(R.color.five);
            six.setBackgroundResource(R.color.six);
            // Clearing score here makes it hold only the next ball's runs, which the tile branches
            // then add to grand_total; without the reset each ball would add the earlier runs to
            // the total again.
            score.setText("0");


        }

        // Tile one was tapped. All six numbers are revealed, so the player also sees what the
        // other tiles held.
        if (v.getId()==R.id.layout_one){
            txt_one.setVisibility(View.VISIBLE);
            txt_two.setVisibility(View.VISIBLE);
            txt_three.setVisibility(View.VISIBLE);
            txt_four.setVisibility(View.VISIBLE);
            txt_five.setVisibility(View.VISIBLE);
            txt_six.setVisibility(View.VISIBLE);
            // try_again appears after the first ball; nothing in this class hides it again.
            try_again.setVisibility(View.VISIBLE);
            // Short 200 ms vibration as tap feedback.
            vibrator.vibrate(200);


            // A fresh Random for each tile; nextInt(6) returns 0 to 5, and only the tapped tile's
            // value counts for scoring.
            r_num_one = new Random();
            num_one = r_num_one.nextInt(6);
            txt_one.setText(Integer.toString(num_one));



            r_num_two = new Random();
            num_two = r_num_two.nextInt(6);
            txt_two.setText(Integer.toString(num_two));


            r_num_three = new Random();
            num_three = r_num_three.nextInt(6);
            txt_three.setText(Integer.toString(num_three));

            r_num_four = new Random();
            num_four = r_num_four.nextInt(6);
            txt_four.setText(Integer.toString(num_four));

            r_num_five = new Random();
            num_five = r_num_five.nextInt(6);
            txt_five.setText(Integer.toString(num_five));

            r_num_six = new Random();
            num_six = r_num_six.nextInt(6);
            txt_six.setText(Integer.toString(num_six));


            // The tapped tile keeps its own colour and the other five take the background colour,
            // marking which draw counted.
            one.setBackgroundResource(R.color.one);
            two.setBackgroundResource(R.color.background);
            three.setBackgroundResource(R.color.background);
            four.setBackgroundResource(R.color.background);
            five.setBackgroundResource(R.color.background);
            six.setBackgroundResource(R.color.background);


            // Locks every tile so only one ball is played per try-again; without this a second tap
            // would score again before the reset.
            one.setClickable(false);
            two.setClickable(false);
            three.setClickable(false);
            four.setClickable(false);
            five.setClickable(false);
            six.setClickable(false);


            // A 0 on the tapped tile is a wicket. The text was just set from num_one, so this
            // matches num_one == 0.
            if (txt_one.getText().toString().equals("0")) {


                // Each team block applies one rule to its own roster: lose if the last batter was
                // in, else lose if the wicket limit is reached, else bring in the next batter.
                // Only the block whose myteam value matches runs.
                if (myteam.equals("1")) {

                    // The five names are distinct literals, so this reference comparison holds
                    // exactly when while_count is 4, the last batter; a wicket then ends the
                    // innings.
                    if (player_array1[while_count]==player_array1[player_array1.length-1]) {
                        popup_lose();
                    }
                    else if (total_wickets.getText().toString().equals(count_wickets.getText().toString()) && player_array1[while_count]!=player_array1[player_array1.length-1]) {
                        popup_lose();
                    }
                    else{
                        // The pre-increment moves to the next batter before the name is read; the
                        // post-increment writes the current label, then advances. First wicket:
                        // while_count goes from 0 to 1, count_wickets shows "1", and wicket_count
                        // becomes 1. This branch runs only while while_count is below 4, so both
                        // indexes stay inside their five entries.
                        name.setText(String.valueOf(player_array1[++while_count]));
                        count_wickets.setText(String.valueOf(count[wicket_count++]));
                        // Shows the out dialog; play goes on with the new batter after a try-again
                        // tap.
                        popup_out();
                    }
                }

                // Roster "0" keeps its names in player_array, with no suffix; the rule is the same
                // as for roster "1".
                if (myteam.equals("0")) {
                    if (player_array[while_count]==player_array[player_array.length-1]){
                        popup_lose();
                    }
                    else if (total_wickets.getText().toString().equals(count_wickets.getText().toString()) && player_array[while_count]!=player_array[player_array.length-1]) {
                        popup_lose();
                    }
                    else {
                        name.setText(String.valueOf(player_array[++while_count]));
                        count_wickets.setText(String.valueOf(count[wicket_count++]));
                        popup_out();
                    }
                }

                // Roster "2": the wicket rule applied to player_array2.
                if (myteam.equals("2")) {

                    if (player_array2[while_count]==player_array2[player_array2.length-1]) {
                        popup_lose();
                    }
                    else if (total_wickets.getText().toString().equals(count_wickets.getText().toString()) && player_array2[while_count]!=player_array2[player_array2.length-1]) {
                        popup_lose();
                    }

                    else {
                        name.setText(String.valueOf(player_array2[++while_count]));
                        count_wickets.setText(String.valueOf(count[wicket_count++]));
                        popup_out();
                    }
                }

                if (myteam.equals("3")) {
                    if (player_array3[while_count]==player_array3[player_array3.length-1]){
                        popup_lose();
                    }
                    else if (total_wickets.getText().toString().equals(count_wickets.getText().toString()) && player_array3[while_count]!=player_array3[player_array3.length-1]){
                        popup_lose();
                    }
                    else {
                        name.setText(String.valueOf(player_array3[++while_count]));
                        count_wickets.setText(String.valueOf(count[wicket_count++]));
                        popup_out();
                    }
                }

                if (myteam.equals("4")) {

                    if (player_array4[while_count]==player_array4[player_array4.length-1]) {
                        popup_lose();
                    }
                    else if (total_wickets.getText().toString().equals(count_wickets.getText().toString()) && player_array4[while_count]!=player_array4[player_array4.length-1]) {
                        popup_lose();
                    }
                    else {
                        name.setText(String.valueOf(player_array4[++while_count]));
                        count_wickets.setText(String.valueOf(count[wicket_count++]));
                        popup_out();
                    }
                }

                if (myteam.equals("5")) {

                    if (player_array5[while_count]==player_array5[player_array5.length-1]) {
                        popup_lose();
                    }
                    else if (total_wickets.getText().toString().equals(count_wickets.getText().toString()) && player_array5[while_count]!=player_array5[player_array5.length-1]) {
                        popup_lose();
                    }
                    else {
                        name.setText(String.valueOf(player_array5[++while_count]));
                        count_wickets.setText(String.valueOf(count[wicket_count++]));
                        popup_out();
                    }
                }

                if (myteam.equals("6")) {

                    if (player_array6[while_count]==player_array6[player_array6.length-1]) {
                        popup_lose();
                    }
                    else if (total_wickets.getText().toString().equals(count_wickets.getText().toString()) && player_array6[while_count]!=player_array6[player_array6.length-1]) {
                        popup_lose();
                    }
                    else {
                        name.setText(String.valueOf(player_array6[++while_count]));
                        count_wickets.setText(String.valueOf(count[wicket_count++]));
                        popup_out();
                    }
                }

                if (myteam.equals("7")) {

                    if (player_array7[while_count]==player_array7[player_array7.length-1]) {
                        popup_lose();
                    }
                    else if (total_wickets.getText().toString().equals(count_wickets.getText().toString()) && player_array7[while_count]!=player_array7[player_array7.length-1]) {
                        popup_lose();
                    }
                    else {
                        name.setText(String.valueOf(player_array7[++while_count]));
                        count_wickets.setText(String.valueOf(count[wicket_count++]));
                        popup_out();
                    }
                }
            }
            else {
                // Non-zero draw: adds it to score, which try_again left at 0, so score becomes
                // this ball's runs. The very first ball adds to whatever score the layout starts
                // with.
                int runs = Integer.valueOf(txt_one.getText().toString());
                int score_before = Integer.valueOf(score.getText().toString());
                score.setText(String.valueOf(runs + score_before));
            }

            // Adds score to the running total. Example: total 12, score reset to 0, tile shows 4,
            // so score becomes 4 and the total 16. On a wicket score is unchanged, 0 after a
            // try-again, so the total does not move.
            int score_int = Integer.parseInt(score.getText().toString());
            int total_int = Integer.parseInt(grand_total.getText().toString());
            grand_total.setText(String.valueOf(score_int + total_int));

            // Compares the sum just computed instead of rereading the view; with a target of 16
            // the example above wins. Integer.parseInt needs target to hold digits.
            if (score_int + total_int >= Integer.parseInt(target)) {
                popup_win();
            }

            // count_ovs holds the balls already bowled in this over and is read before it is
            // incremented; Integer.valueOf is unboxed into the int.
            int balls = Integer.valueOf(count_ovs.getText().toString());
            count_ovs.setText(String.valueOf(balls + 1));

            // balls == 5 means this was the sixth ball: the "6" just written is replaced by "0"
            // and one over comes off total_ovs. Example: count_ovs "5" and total_ovs "3" become
            // "0" and "2".
            if (balls==5){
                Toast.makeText(this,"Overs Up ", Toast.LENGTH_SHORT).show();
                count_ovs.setText("0");
                int overs_left = Integer.valueOf(total_ovs.getText().toString());
                total_ovs.setText(String.valueOf(overs_left - 1));
                // overs_left is the value before the decrement, so 1 means the last over has just
                // ended. The game-over dialog opens and total_ovs shows the full over count again
                // instead of 0.
                if (overs_left==1) {
                    popup_gameover();
                    vibrator.vibrate(500);
                    Toast.makeText(this,"Game Over", Toast.LENGTH_SHORT).show();
                    total_ovs.setText(ovs);
                }
            }
        }

        // Tile two: the same sequence as tile one, except that tile two keeps its colour and
        // txt_two decides the ball.
        if (v.getId()==R.id.layout_two){
            txt_one.setVisibility(View.VISIBLE);
            txt_two.setVisibility(View.VISIBLE);
            txt_three.setVisibility(View.VISIBLE);
            txt_four.setVisibility(View.VISIBLE);
            txt_five.setVisibility(View.VISIBLE);
            txt_six.setVisibility(View.VISIBLE);
            try_again.setVisibility(View.VISIBLE);
            // Same 200 ms tap buzz as the other tiles.
            vibrator.vibrate(200);


            r_num_one = new Random();
            num_one = r_num_one.nextInt(6);
            txt_one.setText(Integer.toString(num_one));



            r_num_two = new Random();
            num_two = r_num_two.nextInt(6);
            txt_two.setText(Integer.toString(num_two));


            r_num_three = new Random();
            num_three = r_num_three.nextInt(6);
            txt_three.setText(Integer.toString(num_three));

            r_num_four = new Random();
            num_four = r_num_four.nextInt(6);
            txt_four.setText(Integer.toString(num_four));

            r_num_five = new Random();
            num_five = r_num_five.nextInt(6);
            txt_five.setText(Integer.toString(num_five));

            r_num_six = new Random();
            num_six = r_num_six.nextInt(6);
            txt_six.setText(Integer.toString(num_six));


            // Only tile two keeps its own colour.
            one.setBackgroundResource(R.color.background);
            two.setBackgroundResource(R.color.two);
            three.setBackgroundResource(R.color.background);
            four.setBackgroundResource(R.color.background);
            five.setBackgroundResource(R.color.background);
            six.setBackgroundResource(R.color.background);


            // Board locked until try_again, as for every tile.
            one.setClickable(false);
            two.setClickable(false);
            three.setClickable(false);
            four.setClickable(false);
            five.setClickable(false);
            six.setClickable(false);

            // Wicket when tile two's draw is 0; the other draws are only shown.
            if (txt_two.getText().toString().equals("0")) {

                // Team blocks follow the same three-way rule as under tile one, keyed by myteam.
                if (myteam.equals("1")) {

                    if (player_array1[while_count]==player_array1[player_array1.length-1]) {
                        popup_lose();
                    }
                    else if (total_wickets.getText().toString().equals(count_wickets.getText().toString()) && player_array1[while_count]!=player_array1[player_array1.length-1]) {
                        popup_lose();
                    }
                    else {
                        // Next batter in; the wicket label advances with it.
                        name.setText(String.valueOf(player_array1[++while_count]));
                        count_wickets.setText(String.valueOf(count[wicket_count++]));
                        popup_out();
                    }
                }

                if (myteam.equals("0")) {
                    if (player_array[while_count]==player_array[player_array.length-1]){
                        popup_lose();
                    }
                    else if (total_wickets.getText().toString().equals(count_wickets.getText().toString()) && player_array[while_count]!=player_array[player_array.length-1]) {
                        popup_lose();
                    }
                    else {
                        name.setText(String.valueOf(player_array[++while_count]));
                        count_wickets.setText(String.valueOf(count[wicket_count++]));
                        popup_out();
                    }
                }

                if (myteam.equals("2")) {

                    if (player_array2[while_count]==player_array2[player_array2.length-1]) {
                        popup_lose();
                    }
                    else if (total_wickets.getText().toString().equals(count_wickets.getText().toString()) && player_array2[while_count]!=player_array2[player_array2.length-1]) {
                        popup_lose();
                    }
                    else {
                        name.setText(String.valueOf(player_array2[++while_count]));
                        count_wickets.setText(String.valueOf(count[wicket_count++]));
                        popup_out();
                    }
                }

                if (myteam.equals("3")) {
                    if (player_array3[while_count]==player_array3[player_array3.length-1]){
                        popup_lose();
                    }
                    else if (total_wickets.getText().toString().equals(count_wickets.getText().toString()) && player_array3[while_count]!=player_array3[player_array3.length-1]){
                        popup_lose();
                    }
                    else {
                        name.setText(String.valueOf(player_array3[++while_count]));
                        count_wickets.setText(String.valueOf(count[wicket_count++]));
                        popup_out();
                    }
                }

                if (myteam.equals("4")) {

                    if (player_array4[while_count]==player_array4[player_array4.length-1]) {
                        popup_lose();
                    }
                    else if (total_wickets.getText().toString().equals(count_wickets.getText().toString()) && player_array4[while_count]!=player_array4[player_array4.length-1]) {
                        popup_lose();
                    }
                    else {
                        name.setText(String.valueOf(player_array4[++while_count]));
                        count_wickets.setText(String.valueOf(count[wicket_count++]));
                        popup_out();
                    }
                }

                if (myteam.equals("5")) {

                    if (player_array5[while_count]==player_array5[player_array5.length-1]) {
                        popup_lose();
                    }
                    else if (total_wickets.getText().toString().equals(count_wickets.getText().toString()) && player_array5[while_count]!=player_array5[player_array5.length-1]) {
                        popup_lose();
                    }
                    else {
                        name.setText(String.valueOf(player_array5[++while_count]));
                        count_wickets.setText(String.valueOf(count[wicket_count++]));
                        popup_out();
                    }
                }

                if (myteam.equals("6")) {

                    if (player_array6[while_count]==player_array6[player_array6.length-1]) {
                        popup_lose();
                    }
                    else if (total_wickets.getText().toString().equals(count_wickets.getText().toString()) && player_array6[while_count]!=player_array6[player_array6.length-1]) {
                        popup_lose();
                    }
                    else {
                        name.setText(String.valueOf(player_array6[++while_count]));
                        count_wickets.setText(String.valueOf(count[wicket_count++]));
                        popup_out();
                    }
                }

                if (myteam.equals("7")) {

                    if (player_array7[while_count]==player_array7[player_array7.length-1]) {
                        popup_lose();
                    }
                    else if (total_wickets.getText().toString().equals(count_wickets.getText().toString()) && player_array7[while_count]!=player_array7[player_array7.length-1]) {
                        popup_lose();
                    }
                    else {
                        name.setText(String.valueOf(player_array7[++while_count]));
                        count_wickets.setText(String.valueOf(count[wicket_count++]));
                        popup_out();
                    }
                }
            }
            else {
                // Runs from tile two are added to the score cleared by the last try-again.
                int runs = Integer.valueOf(txt_two.getText().toString());
                int score_before = Integer.valueOf(score.getText().toString());
                score.setText(String.valueOf(runs + score_before));
            }

            // The total grows by the score and is then checked against the target, as for tile
            // one.
            int score_int = Integer.parseInt(score.getText().toString());
            int total_int = Integer.parseInt(grand_total.getText().toString());
            grand_total.setText(String.valueOf(score_int + total_int));

            if (score_int + total_int >= Integer.parseInt(target)) {
                popup_win();
            }

            // Ball counter: six balls per over, judged on the value before the increment.
            int balls = Integer.valueOf(count_ovs.getText().toString());
            count_ovs.setText(String.valueOf(balls + 1));

            if (balls==5){
                Toast.makeText(this,"Overs Up ", Toast.LENGTH_SHORT).show();
                count_ovs.setText("0");
                int overs_left = Integer.valueOf(total_ovs.getText().toString());
                total_ovs.setText(String.valueOf(overs_left - 1));
                // Last over finished: game over, and the over display is restored from ovs.
                if (overs_left==1) {
                    popup_gameover();
                    vibrator.vibrate(500);
                    Toast.makeText(this,"Game Over", Toast.LENGTH_SHORT).show();
                    total_ovs.setText(ovs);
                }
            }
        }

        // Tile three: the same ball logic, with txt_three deciding the ball.
        if (v.getId()==R.id.layout_three){
            txt_one.setVisibility(View.VISIBLE);
            txt_two.setVisibility(View.VISIBLE);
            txt_three.setVisibility(View.VISIBLE);
            txt_four.setVisibility(View.VISIBLE);
            txt_five.setVisibility(View.VISIBLE);
            txt_six.setVisibility(View.VISIBLE);
            try_again.setVisibility(View.VISIBLE);
            vibrator.vibrate(200);


            r_num_one = new Random();
            num_one = r_num_one.nextInt(6);
            txt_one.setText(Integer.toString(num_one));


            r_num_two = new Random();
            num_two = r_num_two.nextInt(6);
            txt_two.setText(Integer.toString(num_two));


            r_num_three = new Random();
            num_three = r_num_three.nextInt(6);
            txt_three.setText(Integer.toString(num_three));

            r_num_four = new Random();
            num_four = r_num_four.nextInt(6);
            txt_four.setText(Integer.toString(num_four));

            r_num_five = new Random();
            num_five = r_num_five.nextInt(6);
            txt_five.setText(Integer.toString(num_five));

            r_num_six = new Random();
            num_six = r_num_six.nextInt(6);
            txt_six.setText(Integer.toString(num_six));


            one.setBackgroundResource(R.color.background);
            two.setBackgroundResource(R.color.background);
            // Tile three keeps its colour; the rest take the background colour.
            three.setBackgroundResource(R.color.three);
            four.setBackgroundResource(R.color.background);
            five.setBackgroundResource(R.color.background);
            six.setBackgroundResource(R.color.background);


            one.setClickable(false);
            two.setClickable(false);
            three.setClickable(false);
            four.setClickable(false);
            five.setClickable(false);
            six.setClickable(false);

            // A 0 drawn on tile three takes a wicket from the selected roster.
            if (txt_three.getText().toString().equals("0")) {

                if (myteam.equals("1")) {

                    if (player_array1[while_count]==player_array1[player_array1.length-1]) {
                        popup_lose();
                    }
                    else if (total_wickets.getText().toString().equals(count_wickets.getText().toString()) && player_array1[while_count]!=player_array1[player_array1.length-1]) {
                        popup_lose();
                    }
                    else {
                        // Next batter and wicket label, in the same order as for the other tiles.
                        name.setText(String.valueOf(player_array1[++while_count]));
                        count_wickets.setText(String.valueOf(count[wicket_count++]));
                        popup_out();
                    }
                }

                if (myteam.equals("0")) {
                    if (player_array[while_count]==player_array[player_array.length-1]){
                        popup_lose();
                    }
                    else if (total_wickets.getText().toString().equals(count_wickets.getText().toString()) && player_array[while_count]!=player_array[player_array.length-1]) {
                        popup_lose();
                    }
                    else {
                        name.setText(String.valueOf(player_array[++while_count]));
                        count_wickets.setText(String.valueOf(count[wicket_count++]));
                        popup_out();
                    }
                }

                if (myteam.equals("2")) {

                    if (player_array2[while_count]==player_array2[player_array2.length-1]) {
                        popup_lose();
                    }
                    else if (total_wickets.getText().toString().equals(count_wickets.getText().toString()) && player_array2[while_count]!=player_array2[player_array2.length-1]) {
                        popup_lose();
                    }
                    else {
                        name.setText(String.valueOf(player_array2[++while_count]));
                        count_wickets.setText(String.valueOf(count[wicket_count++]));
                        popup_out();
                    }
                }

                if (myteam.equals("3")) {
                    if (player_array3[while_count]==player_array3[player_array3.length-1]){
                        popup_lose();
                    }
                    else if (total_wickets.getText().toString().equals(count_wickets.getText().toString()) && player_array3[while_count]!=player_array3[player_array3.length-1]){
                        popup_lose();
                    }
                    else {
                        name.setText(String.valueOf(player_array3[++while_count]));
                        count_wickets.setText(String.valueOf(count[wicket_count++]));
                        popup_out();
                    }
                }

                if (myteam.equals("4")) {

                    if (player_array4[while_count]==player_array4[player_array4.length-1]) {
                        popup_lose();
                    }
                    else if (total_wickets.getText().toString().equals(count_wickets.getText().toString()) && player_array4[while_count]!=player_array4[player_array4.length-1]) {
                        popup_lose();
                    }
                    else {
                        name.setText(String.valueOf(player_array4[++while_count]));
                        count_wickets.setText(String.valueOf(count[wicket_count++]));
                        popup_out();
                    }
                }

                if (myteam.equals("5")) {

                    if (player_array5[while_count]==player_array5[player_array5.length-1]) {
                        popup_lose();
                    }
                    else if (total_wickets.getText().toString().equals(count_wickets.getText().toString()) && player_array5[while_count]!=player_array5[player_array5.length-1]) {
                        popup_lose();
                    }
                    else {
                        name.setText(String.valueOf(player_array5[++while_count]));
                        count_wickets.setText(String.valueOf(count[wicket_count++]));
                        popup_out();
                    }
                }

                if (myteam.equals("6")) {

                    if (player_array6[while_count]==player_array6[player_array6.length-1]) {
                        popup_lose();
                    }
                    else if (total_wickets.getText().toString().equals(count_wickets.getText().toString()) && player_array6[while_count]!=player_array6[player_array6.length-1]) {
                        popup_lose();
                    }
                    else {
                        name.setText(String.valueOf(player_array6[++while_count]));
                        count_wickets.setText(String.valueOf(count[wicket_count++]));
                        popup_out();
                    }
                }

                if (myteam.equals("7")) {

                    if (player_array7[while_count]==player_array7[player_array7.length-1]) {
                        popup_lose();
                    }
                    else if (total_wickets.getText().toString().equals(count_wickets.getText().toString()) && player_array7[while_count]!=player_array7[player_array7.length-1]) {
                        popup_lose();
                    }
                    else {
                        name.setText(String.valueOf(player_array7[++while_count]));
                        count_wickets.setText(String.valueOf(count[wicket_count++]));
                        popup_out();
                    }
                }
            }
            else {
                // Tile three's runs, added to the per-ball score.
                int runs = Integer.valueOf(txt_three.getText().toString());
                int score_before = Integer.valueOf(score.getText().toString());
                score.setText(String.valueOf(runs + score_before));
            }

            int score_int = Integer.parseInt(score.getText().toString());
            int total_int = Integer.parseInt(grand_total.getText().toString());
            grand_total.setText(String.valueOf(score_int + total_int));

            // Win check on the new total.
            if (score_int + total_int >= Integer.parseInt(target)) {
                popup_win();
            }

            int balls = Integer.valueOf(count_ovs.getText().toString());
            count_ovs.setText(String.valueOf(balls + 1));

            if (balls==5){
                // Same end-of-over handling; only the toast text differs from the other tiles.
                Toast.makeText(this,"Over Up ", Toast.LENGTH_SHORT).show();
                count_ovs.setText("0");
                int overs_left = Integer.valueOf(total_ovs.getText().toString());
                total_ovs.setText(String.valueOf(overs_left - 1));
                if (overs_left==1) {
                    popup_gameover();
                    vibrator.vibrate(500);
                    Toast.makeText(this,"Game Over", Toast.LENGTH_SHORT).show();
                    total_ovs.setText(ovs);
                }
            }
        }

        // Tile four: the same ball logic, with txt_four deciding the ball.
        if (v.getId()==R.id.layout_four){
            txt_one.setVisibility(View.VISIBLE);
            txt_two.setVisibility(View.VISIBLE);
            txt_three.setVisibility(View.VISIBLE);
            txt_four.setVisibility(View.VISIBLE);
            txt_five.setVisibility(View.VISIBLE);
            txt_six.setVisibility(View.VISIBLE);
            try_again.setVisibility(View.VISIBLE);
            vibrator.vibrate(200);


            r_num_one = new Random();
            num_one = r_num_one.nextInt(6);
            txt_one.setText(Integer.toString(num_one));



            r_num_two = new Random();
            num_two = r_num_two.nextInt(6);
            txt_two.setText(Integer.toString(num_two));


            r_num_three = new Random();
            num_three = r_num_three.nextInt(6);
            txt_three.setText(Integer.toString(num_three));

            r_num_four = new Random();
            num_four = r_num_four.nextInt(6);
            txt_four.setText(Integer.toString(num_four));

            r_num_five = new Random();
            num_five = r_num_five.nextInt(6);
            txt_five.setText(Integer.toString(num_five));

            r_num_six = new Random();
            num_six = r_num_six.nextInt(6);
            txt_six.setText(Integer.toString(num_six));


            one.setBackgroundResource(R.color.background);
            two.setBackgroundResource(R.color.background);
            three.setBackgroundResource(R.color.background);
            // Only tile four keeps its own colour.
            four.setBackgroundResource(R.color.four);
            five.setBackgroundResource(R.color.background);
            six.setBackgroundResource(R.color.background);



            one.setClickable(false);
            two.setClickable(false);
            three.setClickable(false);
            four.setClickable(false);
            five.setClickable(false);
            six.setClickable(false);
            // Tile four's draw decides between a wicket and runs.
            if (txt_four.getText().toString().equals("0")) {

                if (myteam.equals("1")) {

                    if (player_array1[while_count]==player_array1[player_array1.length-1]) {
                        popup_lose();
                    }
                    else if (total_wickets.getText().toString().equals(count_wickets.getText().toString()) && player_array1[while_count]!=player_array1[player_array1.length-1]) {
                        popup_lose();
                    }
                    else {
                        // Next batter from roster "1", with the wicket label advanced in step.
                        name.setText(String.valueOf(player_array1[++while_count]));
                        count_wickets.setText(String.valueOf(count[wicket_count++]));
                        popup_out();
                    }
                }

                if (myteam.equals("0")) {
                    if (player_array[while_count]==player_array[player_array.length-1]){
                        popup_lose();
                    }
                    else if (total_wickets.getText().toString().equals(count_wickets.getText().toString()) && player_array[while_count]!=player_array[player_array.length-1]) {
                        popup_lose();
                    }
                    else {
                        name.setText(String.valueOf(player_array[++while_count]));
                        count_wickets.setText(String.valueOf(count[wicket_count++]));
                        popup_out();
                    }
                }

                if (myteam.equals("2")) {

                    if (player_array2[while_count]==player_array2[player_array2.length-1]) {
                        popup_lose();
                    }
                    else if (total_wickets.getText().toString().equals(count_wickets.getText().toString()) && player_array2[while_count]!=player_array2[player_array2.length-1]) {
                        popup_lose();
                    }
                    else {
                        name.setText(String.valueOf(player_array2[++while_count]));
                        count_wickets.setText(String.valueOf(count[wicket_count++]));
                        popup_out();
                    }
                }

                if (myteam.equals("3")) {
                    if (player_array3[while_count]==player_array3[player_array3.length-1]){
                        popup_lose();
                    }
                    else if (total_wickets.getText().toString().equals(count_wickets.getText().toString()) && player_array3[while_count]!=player_array3[player_array3.length-1]){
                        popup_lose();
                    }
                    else {
                        name.setText(String.valueOf(player_array3[++while_count]));
                        count_wickets.setText(String.valueOf(count[wicket_count++]));
                        popup_out();
                    }
                }

                if (myteam.equals("4")) {

                    if (player_array4[while_count]==player_array4[player_array4.length-1]) {
                        popup_lose();
                    }
                    else if (total_wickets.getText().toString().equals(count_wickets.getText().toString()) && player_array4[while_count]!=player_array4[player_array4.length-1]) {
                        popup_lose();
                    }
                    else {
                        name.setText(String.valueOf(player_array4[++while_count]));
                        count_wickets.setText(String.valueOf(count[wicket_count++]));
                        popup_out();
                    }
                }

                if (myteam.equals("5")) {

                    if (player_array5[while_count]==player_array5[player_array5.length-1]) {
                        popup_lose();
                    }
                    else if (total_wickets.getText().toString().equals(count_wickets.getText().toString()) && player_array5[while_count]!=player_array5[player_array5.length-1]) {
                        popup_lose();
                    }
                    else {
                        name.setText(String.valueOf(player_array5[++while_count]));
                        count_wickets.setText(String.valueOf(count[wicket_count++]));
                        popup_out();
                    }
                }

                if (myteam.equals("6")) {

                    if (player_array6[while_count]==player_array6[player_array6.length-1]) {
                        popup_lose();
                    }
                    else if (total_wickets.getText().toString().equals(count_wickets.getText().toString()) && player_array6[while_count]!=player_array6[player_array6.length-1]) {
                        popup_lose();
                    }
                    else {
                        name.setText(String.valueOf(player_array6[++while_count]));
                        count_wickets.setText(String.valueOf(count[wicket_count++]));
                        popup_out();
                    }
                }

                if (myteam.equals("7")) {

                    if (player_array7[while_count]==player_array7[player_array7.length-1]) {
                        popup_lose();
                    }
                    else if (total_wickets.getText().toString().equals(count_wickets.getText().toString()) && player_array7[while_count]!=player_array7[player_array7.length-1]) {
                        popup_lose();
                    }
                    else {
                        name.setText(String.valueOf(player_array7[++while_count]));
                        count_wickets.setText(String.valueOf(count[wicket_count++]));
                        popup_out();
                    }
                }
            }
            else {
                // Tile four's runs.
                int runs = Integer.valueOf(txt_four.getText().toString());
                int score_before = Integer.valueOf(score.getText().toString());
                score.setText(String.valueOf(runs + score_before));
            }

            int score_int = Integer.parseInt(score.getText().toString());
            int total_int = Integer.parseInt(grand_total.getText().toString());
            grand_total.setText(String.valueOf(score_int + total_int));

            // Target reached or passed opens the win dialog.
            if (score_int + total_int >= Integer.parseInt(target)) {
                popup_win();
            }

            int balls = Integer.valueOf(count_ovs.getText().toString());
            count_ovs.setText(String.valueOf(balls + 1));

            // Sixth ball of the over: reset the ball count and take one over off.
            if (balls==5){
                Toast.makeText(this,"Overs Up ", Toast.LENGTH_SHORT).show();
                count_ovs.setText("0");
                int overs_left = Integer.valueOf(total_ovs.getText().toString());
                total_ovs.setText(String.valueOf(overs_left - 1));
                if (overs_left==1) {
                    popup_gameover();
                    vibrator.vibrate(500);
                    Toast.makeText(this,"Game Over", Toast.LENGTH_SHORT).show();
                    total_ovs.setText(ovs);
                }
            }
        }

        // Tile five: the same ball logic, with txt_five deciding the ball.
        if (v.getId()==R.id.layout_five){
            txt_one.setVisibility(View.VISIBLE);
            txt_two.setVisibility(View.VISIBLE);
            txt_three.setVisibility(View.VISIBLE);
            txt_four.setVisibility(View.VISIBLE);
            txt_five.setVisibility(View.VISIBLE);
            txt_six.setVisibility(View.VISIBLE);
            try_again.setVisibility(View.VISIBLE);
            vibrator.vibrate(200);


            r_num_one = new Random();
            num_one = r_num_one.nextInt(6);
            txt_one.setText(Integer.toString(num_one));


            r_num_two = new Random();
            num_two = r_num_two.nextInt(6);
            txt_two.setText(Integer.toString(num_two));


            r_num_three = new Random();
            num_three = r_num_three.nextInt(6);
            txt_three.setText(Integer.toString(num_three));

            r_num_four = new Random();
            num_four = r_num_four.nextInt(6);
            txt_four.setText(Integer.toString(num_four));

            r_num_five = new Random();
            num_five = r_num_five.nextInt(6);
            txt_five.setText(Integer.toString(num_five));

            r_num_six = new Random();
            num_six = r_num_six.nextInt(6);
            txt_six.setText(Integer.toString(num_six));


            one.setBackgroundResource(R.color.background);
            two.setBackgroundResource(R.color.background);
            three.setBackgroundResource(R.color.background);
            four.setBackgroundResource(R.color.background);
            // Only tile five keeps its own colour.
            five.setBackgroundResource(R.color.five);
            six.setBackgroundResource(R.color.background);


            one.setClickable(false);
            two.setClickable(false);
            three.setClickable(false);
            four.setClickable(false);
            five.setClickable(false);
            six.setClickable(false);

            // Wicket when tile five shows 0.
            if (txt_five.getText().toString().equals("0")) {

                if (myteam.equals("1")) {

                    if (player_array1[while_count]==player_array1[player_array1.length-1]) {
                        popup_lose();
                    }
                    else if (total_wickets.getText().toString().equals(count_wickets.getText().toString()) && player_array1[while_count]!=player_array1[player_array1.length-1]) {
                        popup_lose();
                    }
                    else {
                        // Next batter in; the wicket label advances with it.
                        name.setText(String.valueOf(player_array1[++while_count]));
                        count_wickets.setText(String.valueOf(count[wicket_count++]));
                        popup_out();
                    }
                }

                if (myteam.equals("0")) {
                    if (player_array[while_count]==player_array[player_array.length-1]){
                        popup_lose();
                    }
                    else if (total_wickets.getText().toString().equals(count_wickets.getText().toString()) && player_array[while_count]!=player_array[player_array.length-1]) {
                        popup_lose();
                    }
                    else {
                        name.setText(String.valueOf(player_array[++while_count]));
                        count_wickets.setText(String.valueOf(count[wicket_count++]));
                        popup_out();
                    }
                }

                if (myteam.equals("2")) {

                    if (player_array2[while_count]==player_array2[player_array2.length-1]) {
                        popup_lose();
                    }
                    else if (total_wickets.getText().toString().equals(count_wickets.getText().toString()) && player_array2[while_count]!=player_array2[player_array2.length-1]) {
                        popup_lose();
                    }
                    else {
                        name.setText(String.valueOf(player_array2[++while_count]));
                        count_wickets.setText(String.valueOf(count[wicket_count++]));
                        popup_out();
                    }
                }

                if (myteam.equals("3")) {
                    if (player_array3[while_count]==player_array3[player_array3.length-1]){
                        popup_lose();
                    }
                    else if (total_wickets.getText().toString().equals(count_wickets.getText().toString()) && player_array3[while_count]!=player_array3[player_array3.length-1]){
                        popup_lose();
                    }
                    else {
                        name.setText(String.valueOf(player_array3[++while_count]));
                        count_wickets.setText(String.valueOf(count[wicket_count++]));
                        popup_out();
                    }
                }

                if (myteam.equals("4")) {

                    if (player_array4[while_count]==player_array4[player_array4.length-1]) {
                        popup_lose();
                    }
                    else if (total_wickets.getText().toString().equals(count_wickets.getText().toString()) && player_array4[while_count]!=player_array4[player_array4.length-1]) {
                        popup_lose();
                    }
                    else {
                        name.setText(String.valueOf(player_array4[++while_count]));
                        count_wickets.setText(String.valueOf(count[wicket_count++]));
                        popup_out();
                    }
                }

                if (myteam.equals("5")) {

                    if (player_array5[while_count]==player_array5[player_array5.length-1]) {
                        popup_lose();
                    }
                    else if (total_wickets.getText().toString().equals(count_wickets.getText().toString()) && player_array5[while_count]!=player_array5[player_array5.length-1]) {
                        popup_lose();
                    }
                    else {
                        name.setText(String.valueOf(player_array5[++while_count]));
                        count_wickets.setText(String.valueOf(count[wicket_count++]));
                        popup_out();
                    }
                }

                if (myteam.equals("6")) {

                    if (player_array6[while_count]==player_array6[player_array6.length-1]) {
                        popup_lose();
                    }
                    else if (total_wickets.getText().toString().equals(count_wickets.getText().toString()) && player_array6[while_count]!=player_array6[player_array6.length-1]) {
                        popup_lose();
                    }
                    else {
                        name.setText(String.valueOf(player_array6[++while_count]));
                        count_wickets.setText(String.valueOf(count[wicket_count++]));
                        popup_out();
                    }
                }

                if (myteam.equals("7")) {

                    if (player_array7[while_count]==player_array7[player_array7.length-1]) {
                        popup_lose();
                    }
                    else if (total_wickets.getText().toString().equals(count_wickets.getText().toString()) && player_array7[while_count]!=player_array7[player_array7.length-1]) {
                        popup_lose();
                    }
                    else {
                        name.setText(String.valueOf(player_array7[++while_count]));
                        count_wickets.setText(String.valueOf(count[wicket_count++]));
                        popup_out();
                    }
                }
            }
            else {
                // Tile five's runs.
                int runs = Integer.valueOf(txt_five.getText().toString());
                int score_before = Integer.valueOf(score.getText().toString());
                score.setText(String.valueOf(runs + score_before));
            }

            int score_int = Integer.parseInt(score.getText().toString());
            int total_int = Integer.parseInt(grand_total.getText().toString());
            grand_total.setText(String.valueOf(score_int + total_int));

            // Win check on the updated total.
            if (score_int + total_int >= Integer.parseInt(target)) {
                popup_win();
            }

            int balls = Integer.valueOf(count_ovs.getText().toString());
            count_ovs.setText(String.valueOf(balls + 1));

            if (balls==5){
                Toast.makeText(this,"Overs Up ", Toast.LENGTH_SHORT).show();
                count_ovs.setText("0");
                int overs_left = Integer.valueOf(total_ovs.getText().toString());
                total_ovs.setText(String.valueOf(overs_left - 1));
                // The last over is gone: game-over dialog, long buzz and full over count shown
                // again.
                if (overs_left==1) {
                    popup_gameover();
                    vibrator.vibrate(500);
                    Toast.makeText(this,"Game Over", Toast.LENGTH_SHORT).show();
                    total_ovs.setText(ovs);
                }
            }
        }

        // Tile six: the same ball logic, with txt_six deciding the ball.
        if (v.getId()==R.id.layout_six){
            txt_one.setVisibility(View.VISIBLE);
            txt_two.setVisibility(View.VISIBLE);
            txt_three.setVisibility(View.VISIBLE);
            txt_four.setVisibility(View.VISIBLE);
            txt_five.setVisibility(View.VISIBLE);
            txt_six.setVisibility(View.VISIBLE);
            try_again.setVisibility(View.VISIBLE);
            vibrator.vibrate(200);


            r_num_one = new Random();
            num_one = r_num_one.nextInt(6);
            txt_one.setText(Integer.toString(num_one));



            r_num_two = new Random();
            num_two = r_num_two.nextInt(6);
            txt_two.setText(Integer.toString(num_two));


            r_num_three = new Random();
            num_three = r_num_three.nextInt(6);
            txt_three.setText(Integer.toString(num_three));

            r_num_four = new Random();
            num_four = r_num_four.nextInt(6);
            txt_four.setText(Integer.toString(num_four));

            r_num_five = new Random();
            num_five = r_num_five.nextInt(6);
            txt_five.setText(Integer.toString(num_five));

            r_num_six = new Random();
            num_six = r_num_six.nextInt(6);
            txt_six.setText(Integer.toString(num_six));


            one.setBackgroundResource(R.color.background);
            two.setBackgroundResource(R.color.background);
            three.setBackgroundResource(R.color.background);
            four.setBackgroundResource(R.color.background);
            five.setBackgroundResource(R.color.background);
            // Only tile six keeps its own colour.
            six.setBackgroundResource(R.color.six);


            one.setClickable(false);
            two.setClickable(false);
            three.setClickable(false);
            four.setClickable(false);
            five.setClickable(false);
            six.setClickable(false);
            // Wicket when tile six shows 0.
            if (txt_six.getText().toString().equals("0")) {

                if (myteam.equals("1")) {

                    if (player_array1[while_count]==player_array1[player_array1.length-1]) {
                        popup_lose();
                    }
                    else if (total_wickets.getText().toString().equals(count_wickets.getText().toString()) && player_array1[while_count]!=player_array1[player_array1.length-1]) {
                        popup_lose();
                    }
                    else {
                        // Next batter from roster "1", with the wicket label advanced in step.
                        name.setText(String.valueOf(player_array1[++while_count]));
                        count_wickets.setText(String.valueOf(count[wicket_count++]));
                        popup_out();
                    }
                }

                if (myteam.equals("0")) {
                    if (player_array[while_count]==player_array[player_array.length-1]){
                        popup_lose();
                    }
                    else if (total_wickets.getText().toString().equals(count_wickets.getText().toString()) && player_array[while_count]!=player_array[player_array.length-1]) {
                        popup_lose();
                    }
                    else {
                        name.setText(String.valueOf(player_array[++while_count]));
                        count_wickets.setText(String.valueOf(count[wicket_count++]));
                        popup_out();
                    }
                }

                if (myteam.equals("2")) {

                    if (player_array2[while_count]==player_array2[player_array2.length-1]) {
                        popup_lose();
                    }
                    else if (total_wickets.getText().toString().equals(count_wickets.getText().toString()) && player_array2[while_count]!=player_array2[player_array2.length-1]) {
                        popup_lose();
                    }
                    else {
                        name.setText(String.valueOf(player_array2[++while_count]));
                        count_wickets.setText(String.valueOf(count[wicket_count++]));
                        popup_out();
                    }
                }

                if (myteam.equals("3")) {
                    if (player_array3[while_count]==player_array3[player_array3.length-1]){
                        popup_lose();
                    }
                    else if (total_wickets.getText().toString().equals(count_wickets.getText().toString()) && player_array3[while_count]!=player_array3[player_array3.length-1]){
                        popup_lose();
                    }
                    else {
                        name.setText(String.valueOf(player_array3[++while_count]));
                        count_wickets.setText(String.valueOf(count[wicket_count++]));
                        popup_out();
                    }
                }

                if (myteam.equals("4")) {

                    if (player_array4[while_count]==player_array4[player_array4.length-1]) {
                        popup_lose();
                    }
                    else if (total_wickets.getText().toString().equals(count_wickets.getText().toString()) && player_array4[while_count]!=player_array4[player_array4.length-1]) {
                        popup_lose();
                    }
                    else {
                        name.setText(String.valueOf(player_array4[++while_count]));
                        count_wickets.setText(String.valueOf(count[wicket_count++]));
                        popup_out();
                    }
                }

                if (myteam.equals("5")) {

                    if (player_array5[while_count]==player_array5[player_array5.length-1]) {
                        popup_lose();
                    }
                    else if (total_wickets.getText().toString().equals(count_wickets.getText().toString()) && player_array5[while_count]!=player_array5[player_array5.length-1]) {
                        popup_lose();
                    }
                    else {
                        name.setText(String.valueOf(player_array5[++while_count]));
                        count_wickets.setText(String.valueOf(count[wicket_count++]));
                        popup_out();
                    }
                }

                if (myteam.equals("6")) {

                    if (player_array6[while_count]==player_array6[player_array6.length-1]) {
                        popup_lose();
                    }
                    else if (total_wickets.getText().toString().equals(count_wickets.getText().toString()) && player_array6[while_count]!=player_array6[player_array6.length-1]) {
                        popup_lose();
                    }
                    else {
                        name.setText(String.valueOf(player_array6[++while_count]));
                        count_wickets.setText(String.valueOf(count[wicket_count++]));
                        popup_out();
                    }
                }

                if (myteam.equals("7")) {

                    if (player_array7[while_count]==player_array7[player_array7.length-1]) {
                        popup_lose();
                    }
                    else if (total_wickets.getText().toString().equals(count_wickets.getText().toString()) && player_array7[while_count]!=player_array7[player_array7.length-1]) {
                        popup_lose();
                    }
                    else {
                        name.setText(String.valueOf(player_array7[++while_count]));
                        count_wickets.setText(String.valueOf(count[wicket_count++]));
                        popup_out();
                    }
                }
            }
            else {
                // Tile six's runs.
                int runs = Integer.valueOf(txt_six.getText().toString());
                int score_before = Integer.valueOf(score.getText().toString());
                score.setText(String.valueOf(runs + score_before));
            }

            int score_int = Integer.parseInt(score.getText().toString());
            int total_int = Integer.parseInt(grand_total.getText().toString());
            grand_total.setText(String.valueOf(score_int + total_int));

            // Win check on the new total.
            if (score_int + total_int >= Integer.parseInt(target)) {
                popup_win();
            }

            int balls = Integer.valueOf(count_ovs.getText().toString());
            count_ovs.setText(String.valueOf(balls + 1));

            // The over ends after its sixth ball, judged on the count before the increment.
            if (balls==5){
                Toast.makeText(this,"Overs Up ", Toast.LENGTH_SHORT).show();
                count_ovs.setText("0");
                int overs_left = Integer.valueOf(total_ovs.getText().toString());
                total_ovs.setText(String.valueOf(overs_left - 1));
                if (overs_left==1) {
                    popup_gameover();
                    vibrator.vibrate(500);
                    Toast.makeText(this,"Game Over", Toast.LENGTH_SHORT).show();
                    total_ovs.setText(ovs);
                }
            }
        }
    }

    /**
     * Tells the player the batter is out. It first asks for an interstitial, then shows a dialog
     * that back and outside taps cannot close; Ok only closes it, leaving the board locked until
     * try_again is tapped.
     */
    public void popup_out() {

        // Each outcome dialog requests a new interstitial, which may appear over the dialog once
        // it loads.
        setUpInterstitialAd();

        AlertDialog.Builder alertDialogBuilder;
        alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("");
        alertDialogBuilder.setMessage("Player OUT!!!").setCancelable(false)
                .setNegativeButton("Ok",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {

                                dialog.dismiss();

                            }

                        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }
    /**
     * Ends the innings as a loss; the dialog cannot be cancelled and its only button closes the
     * screen.
     */
    public void popup_lose() {

        setUpInterstitialAd();

        AlertDialog.Builder alertDialogBuilder;
        alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("ALL TEAM OUT");
        alertDialogBuilder.setMessage("you lose game!!!").setCancelable(false)
                .setNegativeButton("Ok",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                // finish() closes the game screen; this button is the only way out
                                // of the non-cancellable dialog.
                                MainActivity.this.finish();

                            }

                        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Win dialog; Yes and No both call finish(), so either choice leaves the game screen.
     */
    public void popup_win() {

        setUpInterstitialAd();

        AlertDialog.Builder alertDialogBuilder;
        alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("You win Game");
        // setCancelable(false) keeps back and outside taps from closing it, so a button must be
        // pressed.
        alertDialogBuilder.setMessage("Click yes to exit!").setCancelable(false)
                .setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {

                                MainActivity.this.finish();

                            }

                        })
                .setNegativeButton("No",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {

                                MainActivity.this.finish();

                            }

                        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }
    /**
     * Shown when the last over ends. It has the same shape as the win dialog: both buttons finish
     * the activity, and back cannot close it.
     */
    public void popup_gameover() {

        setUpInterstitialAd();

        AlertDialog.Builder alertDialogBuilder;
        alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("GAME IS OVER");
        // Not cancellable, so a button must be pressed.
        alertDialogBuilder.setMessage("Click yes to exit!").setCancelable(false)
                .setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {

                                MainActivity.this.finish();


                            }

                        })
                .setNegativeButton("No",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {

                                MainActivity.this.finish();


                            }

                        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Back does not leave the screen directly; it opens the rate-or-exit dialog, and only that
     * dialog's No button finishes the activity.
     */
    @Override
    public void onBackPressed() {
        onexit();


    }

    /**
     * Opens the app's store listing with an ACTION_VIEW intent on a fixed link.
     */
    public void ratee(String packagename) {
        // Any failure to start the intent, such as no app being able to open the link, is caught
        // and ignored, so the game stays open.
        try {

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.velviren.iplt20game"));
            startActivity(intent);

        } catch (Exception e) {
        }
    }


    /**
     * Confirmation dialog for the back key: Rate opens the store page and leaves the game running,
     * No closes the activity.
     */
    public void onexit() {
        // Uses the framework AlertDialog with the light device-default theme.
        android.app.AlertDialog.Builder builderSingle = new android.app.AlertDialog.Builder(MainActivity.this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        builderSingle.setTitle("Confirmation");
        // The message text comes from the rating string resource.
        builderSingle.setMessage(getString(R.string.rating))
                .setNeutralButton("Rate",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                // The package name is passed to ratee.
                                String packageName = getApplicationContext().getPackageName();
                                ratee(packageName);
                            }
                        })
                .setNegativeButton("No",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                dialog.dismiss();

                                // Dismisses the dialog, then closes the game screen.
                                MainActivity.this.finish();

                            }
                        });
        // The dialog is cancellable by default, so back or a tap outside just closes it and the
        // game continues.
        builderSingle.show();
    }

    // SET ADD MOB
    private void setUpInterstitialAd() {
        // An ad is loaded only when ApplicationUtils.isOnline reports a connection; offline, no ad
        // object is made and mInterstitial keeps any earlier one.
        if (ApplicationUtils.isOnline(this)) {
            // Local switch; setting it to false stops interstitial loading without changing any
            // caller.
            boolean enableInterstitialAds = true;
            if (enableInterstitialAds) {
                // Each call builds a new ad and stores it in mInterstitial, replacing any earlier
                // one; every popup calls this, so each dialog can bring its own ad.
                mInterstitial = new InterstitialAd(this);
                mInterstitial.setAdUnitId(big_ad);
                AdRequest adRequest = new AdRequest.Builder().build();
                // Starts the asynchronous load; the listener set just below shows the ad once it
                // has loaded.
                mInterstitial.loadAd(adRequest);

                mInterstitial.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();

                        // isLoaded guards show() on whichever ad the field holds now, which a
                        // later call may have replaced.
                        if (mInterstitial.isLoaded()) {
                            mInterstitial.show();
                        }
                    }
                });
            }
        }
    }

    /**
     * Fetches a small JSON config and, on success, makes get_live open the link it names; any
     * failure only shows a toast.
     */
    private void live_json() {
        // Fixed endpoint for the config document.
        final String api = "https://scoregame.example/scoregame_data.json";
        // A GET that returns a plain string, so the reply can be parsed with org.json below.
        StringRequest strReq1 = new StringRequest(
                Request.Method.GET, api, new Response.Listener<String>()
        {
            @Override
            public void onResponse(String result)
            {
                try
                {
                    // Expects an object whose data object holds a btn_url string; a missing key or
                    // a non-JSON body throws JSONException.
                    JSONObject jsonObject = new JSONObject(result);
                    // Declared final so the inner click listener below can capture it.
                    final String url = jsonObject.getJSONObject("data").getString("btn_url");
                    // Replaces the activity as get_live's listener; from now on a tap opens url.
                    get_live.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // ACTION_VIEW lets the system choose an app for the link.
                            Intent sendIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(sendIntent);
                        }
                    });

                }catch (JSONException e)
                {
                    // On bad JSON a toast shows the parser message, and get_live keeps its earlier
                    // listener, so taps on it still do nothing.
                    e.printStackTrace();
                    Toast.makeText(MainActivity.this, "Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Maps the Volley error type to a user message; the first matching instanceof
                // wins, so for subclasses the order of checks matters.
                String message = null;
                if (error instanceof NetworkError) {
                    message = "Cannot connect to Internet...Please check your connection!";
                } else if (error instanceof ServerError) {
                    message = "The server could not be found. Please try again after some time!!";
                } else if (error instanceof AuthFailureError) {
                    message = "Cannot connect to Internet...Please check your connection!";
                } else if (error instanceof ParseError) {
                    message = "Parsing error! Please try again after some time!!";
                } else if (error instanceof NoConnectionError) {
                    message = "Cannot connect to Internet...Please check your connection!";
                } else if (error instanceof TimeoutError) {
                    message = "Connection TimeOut! Please check your internet connection.";
                } else {
                    message = "Unknown error occured! Please check your connection!";
                }
                // Only a toast is shown; get_live keeps its inert handler after any failure.
                Toast.makeText(MainActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
        // Queues the request; nothing is sent, and neither listener runs, until this line.
        AppController.getInstance().addToRequestQueue(strReq1);
    }
}
