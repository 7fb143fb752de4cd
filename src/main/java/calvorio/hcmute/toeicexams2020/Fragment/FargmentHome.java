/*
 * Runs the home screen, where cards and header buttons open other screens and an animated
 * character above them speaks lines from listChat in speech balloons. Each line goes through
 * ShowBallon, which waits 500 ms and then calls ShowChat with GetTextChat(i). When that balloon is
 * dismissed while the scroll view is at the top, handler reposts runnable after a random 3 to 10
 * second pause, which advances i and shows the next line. Four topic buttons replace listChat with
 * a generated list (statistics from preferences, tips, database vocabulary, other lines) and reset
 * i, while the flags isShow and indext decide whether a new balloon may appear.
 */
package calvorio.hcmute.toeicexams2020.Fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ScrollView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import calvorio.hcmute.toeicexams2020.AboutActivity;
import calvorio.hcmute.toeicexams2020.AddVocabularyActivity;
import calvorio.hcmute.toeicexams2020.Custom.RateMe;
import calvorio.hcmute.toeicexams2020.Database.Database;
import calvorio.hcmute.toeicexams2020.DocumentActivity;
import calvorio.hcmute.toeicexams2020.Game.ListGameActivity;
import calvorio.hcmute.toeicexams2020.MainActivity;
import calvorio.hcmute.toeicexams2020.Model.ModelChatVocabulary;
import calvorio.hcmute.toeicexams2020.R;
import calvorio.hcmute.toeicexams2020.SettingActivity;
import calvorio.hcmute.toeicexams2020.StatisticActivity;
import calvorio.hcmute.toeicexams2020.Utils.BaseApplication;

import com.skydoves.balloon.ArrowConstraints;
import com.skydoves.balloon.ArrowOrientation;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.BalloonAnimation;
import com.skydoves.balloon.OnBalloonClickListener;
import com.skydoves.balloon.OnBalloonDismissListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.StringTokenizer;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class FargmentHome extends Fragment {
    /**
     * Gate for the short reply balloon in ShowChat2, which is only shown while this is false.
     */
    boolean isShow2 = false;
    CardView cardLuyenTap, cardThongKe, cardDTBQT, cardSachToeic;
    public Button btnTuVung, btnNguPhap, btnThongKe, btnKhac;
    /**
     * tne is the character that anchors both balloons and reacts to taps and long presses; nen is
     * the background image, chosen by hour of day in onCreateView.
     */
    GifImageView tne, nen;
    /**
     * balloon is the long speech balloon built anew by each ShowChat call, and balloon2 is the
     * short reply from ShowChat2; balloon stays null until the first ShowChat, so code that
     * dismisses it checks for null or runs inside a try block.
     */
    Balloon balloon, balloon2;
    /**
     * Index into listChat of the line last requested; every advance uses the same wrap rule: at
     * size - 1 it returns to 0, otherwise it adds 1.
     */
    int i = 0;
    ImageButton btnShow, btnSetting;
    CardView cardAboutMe, cardCautruc;
    /**
     * max and min are the bounds, in milliseconds, of the random pause before runnable shows the
     * next line.
     */
    int max = 10000;
    int min = 3000;
    List<String> listChat;
    /**
     * True from the moment ShowChat displays the main balloon until its dismiss listener runs at
     * scroll top, the user scrolls away, or onResume; while true, runnable and the character tap
     * skip their advance.
     */
    boolean isShow = false;
    boolean isfirst;
    Database db = BaseApplication.getDataBase();
    ScrollView scrollView;
    /**
     * True while the scroll view sits at the top; ShowChat only displays the main balloon when
     * this is set.
     */
    boolean indext = true;
    SharedPreferences sharedPreferencesname;
    String name;
    /**
     * Owns the timed advance: every removeCallbacks(runnable) in this class cancels posts made on
     * this handler, not the separate Handler that ShowBallon creates.
     */
    final Handler handler = new Handler();

    //runable
    final Runnable runnable = new Runnable() {
        // Timed advance posted by the dismiss listener in ShowChat; with a 10-line list and i = 8
        // it moves to 9, while at i = 9 it reloads the default list, sets i to 0 and clears the
        // highlight of all four topic buttons, so a finished topic falls back to the general chat.
        public void run() {
            if (!isShow) {
                if (i >= (listChat.size() - 1)) {
                    listChat.clear();
                    listChat.addAll(listChatDefaunt());
                    i = 0;
                    btnThongKe.setBackgroundResource(R.drawable.btn_4);
                    btnTuVung.setBackgroundResource(R.drawable.btn_4);
                    btnKhac.setBackgroundResource(R.drawable.btn_4);
                    btnNguPhap.setBackgroundResource(R.drawable.btn_4);
                } else
                    i++;
                ShowBallon(i);
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        Anhxa(view);
        name = getContext().getResources().getString(R.string.name);
        sharedPreferencesname = getContext().getSharedPreferences("tennguoidung", Context.MODE_PRIVATE);
        // The stored name replaces the default name resource when one is saved; listChatDefaunt
        // compares against that resource to decide whether to address the user by name.
        name = sharedPreferencesname.getString("name", getContext().getResources().getString(R.string.name));
        btnShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.drawer.openDrawer(Gravity.LEFT);
            }
        });
        btnSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SettingActivity.class);
                startActivity(intent);
            }
        });
        //dialog đánh giá ứng dụng
        RateMe.app_launched(getContext());

        //check first open
        SharedPreferences prefs = this.getActivity().getSharedPreferences("firstOpenmai", Context.MODE_PRIVATE);
        // Missing key reads as true, so the first run of this screen gets the ten introduction
        // lines; commit writes the false flag synchronously, so later runs start with the default
        // list.
        isfirst = prefs.getBoolean("isFirstOpenmainhome", true);
        listChat = new ArrayList<>();
        if (isfirst) {
            listChat.addAll(listChatIntruction());
            //It's first launch
            SharedPreferences.Editor editor2 = prefs.edit();
            editor2.putBoolean("isFirstOpenmainhome", false);
            editor2.commit();
        } else {
            listChat.addAll(listChatDefaunt());
        }

        //chuyển đến màn hình ko thi
        cardLuyenTap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each card closes the current speech balloon before navigating away from the home
                // screen.
                if (balloon != null) balloon.dismiss();
                // Swaps the home fragment out of fragment_container and puts the change on the
                // back stack, so the back button returns to this screen.
                getFragmentManager().beginTransaction().replace(R.id.fragment_container, new FargmentListYear(), "FragListYear").addToBackStack("ListYear").commit();
            }
        });
        cardCautruc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (balloon != null) balloon.dismiss();
                Intent intent = new Intent(getActivity(), DocumentActivity.class);
                startActivity(intent);
            }
        });
        cardThongKe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (balloon != null) balloon.dismiss();
                Intent intent = new Intent(getActivity(), StatisticActivity.class);
                startActivity(intent);
            }
        });
        cardDTBQT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (balloon != null) balloon.dismiss();
                // Opens the book fragment with a PDF asset path and a key string; the transaction
                // goes on the back stack like the practice card's.
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new FargmentToiecBook("ebook/Dong_tu_bat_quy_tac.pdf", "PAGE_DTBQT"), "fragBook1").addToBackStack("book1").commit();
            }
        });
        cardSachToeic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (balloon != null) balloon.dismiss();
                // This card opens the game list activity.
                Intent intent = new Intent(getActivity(), ListGameActivity.class);
                startActivity(intent);
            }
        });
        cardAboutMe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (balloon != null) balloon.dismiss();
                Intent intent = new Intent(getActivity(), AboutActivity.class);
                startActivity(intent);
            }
        });
        // Called only after listChat has been filled above; the real display happens 500 ms later
        // inside ShowBallon.
        ShowBallon(0);
        tne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap gets an instant short reply above the character, then advances the main
                // chat the same way runnable does, including the fallback to the default list at
                // the end.
                ShowChat2(tne, getContext().getResources().getString(R.string.nv_click1));
                if (!isShow) {
                    if (i >= (listChat.size() - 1)) {
                        listChat.clear();
                        listChat.addAll(listChatDefaunt());
                        i = 0;
                        btnThongKe.setBackgroundResource(R.drawable.btn_4);
                        btnTuVung.setBackgroundResource(R.drawable.btn_4);
                        btnKhac.setBackgroundResource(R.drawable.btn_4);
                        btnNguPhap.setBackgroundResource(R.drawable.btn_4);
                    } else
                        i++;
                    ShowBallon(i);
                }
            }
        });


        btnThongKe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no main balloon exists yet, dismiss throws, the catch swallows it and
                // ShowBallon(0) is skipped; otherwise ShowBallon(0) reads listChat only after its
                // 500 ms delay, by which time the list below has been swapped in.
                try {
                    balloon.dismiss();
                    ShowBallon(0);
                } catch (Exception e) {
                }
                // Drops any pending timed advance so it cannot move i while the topic list is
                // replaced.
                handler.removeCallbacks(runnable);
                // i stands on line 0, shown above, so the next advance (i++) lands on line 1 of
                // the topic list loaded just below.
                i = 0;
                ShowChat2(tne, getContext().getResources().getString(R.string.nv_click2));
                // btn_5 marks the selected topic and btn_4 the others; runnable and the character
                // tap set all four back to btn_4 when they reload the default list.
                btnThongKe.setBackgroundResource(R.drawable.btn_5);
                btnTuVung.setBackgroundResource(R.drawable.btn_4);
                btnKhac.setBackgroundResource(R.drawable.btn_4);
                btnNguPhap.setBackgroundResource(R.drawable.btn_4);
                listChat.clear();
                listChat.addAll(ListThongke());
            }
        });
        // Switches the chat to the shuffled tips list, following the same steps as the statistics
        // button.
        btnNguPhap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    balloon.dismiss();
                    ShowBallon(0);
                } catch (Exception e) {
                }
                handler.removeCallbacks(runnable);
                ShowChat2(tne, getContext().getResources().getString(R.string.nv_click3));
                i = 0;
                btnThongKe.setBackgroundResource(R.drawable.btn_4);
                btnTuVung.setBackgroundResource(R.drawable.btn_4);
                btnKhac.setBackgroundResource(R.drawable.btn_4);
                btnNguPhap.setBackgroundResource(R.drawable.btn_5);
                listChat.clear();
                listChat.addAll(ListMeo());
            }
        });
        btnTuVung.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    balloon.dismiss();
                    ShowBallon(0);
                } catch (Exception e) {
                }
                handler.removeCallbacks(runnable);
                ShowChat2(tne, getContext().getResources().getString(R.string.nv_click4));
                i = 0;
                btnThongKe.setBackgroundResource(R.drawable.btn_4);
                btnTuVung.setBackgroundResource(R.drawable.btn_5);
                btnKhac.setBackgroundResource(R.drawable.btn_4);
                btnNguPhap.setBackgroundResource(R.drawable.btn_4);
                listChat.clear();
                // Builds two consecutive lines per database entry in shuffled order: a coin flip
                // picks word-first (prompt, then the meaning) or meaning-first (prompt, then the
                // word), so each prompt is followed by its answer; three entries give six lines
                // plus the closing line below.
                final List<ModelChatVocabulary> listTuVung = new ArrayList<>();
                final List<String> list = new ArrayList<>();
                listTuVung.addAll(db.GetAllChatVoca());
                Collections.shuffle(listTuVung);
                for (ModelChatVocabulary element : listTuVung) {
                    Random rand = new Random();
                    int n = rand.nextInt(2);
                    if (n == 0) {
                        list.add(element.getTu() + " -- " + getContext().getResources().getString(R.string.nv_click6));
                        list.add(element.getTu() + " -- " + getContext().getResources().getString(R.string.nv_click7) + ": " + element.getNghia());
                    } else {
                        list.add(element.getNghia() + " -- " + getContext().getResources().getString(R.string.nv_click8));
                        list.add(element.getNghia() + " -- " + getContext().getResources().getString(R.string.nv_click9) + " " + element.getTu());
                    }
                }
                // An empty vocabulary table leaves only the nv_click10 line, so the chat still has
                // one entry to show.
                if (listTuVung.size() == 0) {
                    list.add(getContext().getResources().getString(R.string.nv_click10));
                } else {
                    list.add(getContext().getResources().getString(R.string.nv_click11));
                }
                listChat.clear();
                listChat.addAll(list);
            }
        });
        // Switches the chat to the shuffled list of other lines, with the same reset and highlight
        // steps as the other topic buttons.
        btnKhac.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    balloon.dismiss();
                    ShowBallon(0);
                } catch (Exception e) {
                }
                handler.removeCallbacks(runnable);
                ShowChat2(tne, getContext().getResources().getString(R.string.nv_click5));
                i = 0;
                btnThongKe.setBackgroundResource(R.drawable.btn_4);
                btnTuVung.setBackgroundResource(R.drawable.btn_4);
                btnKhac.setBackgroundResource(R.drawable.btn_5);
                btnNguPhap.setBackgroundResource(R.drawable.btn_4);
                listChat.clear();
                listChat.addAll(ListKhac());
            }
        });
        // Long press opens the add-vocabulary screen; returning true consumes the event, which
        // keeps it from also being handled as a tap.
        tne.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Intent intent = new Intent(getActivity(), AddVocabularyActivity.class);
                startActivity(intent);
                return true;
            }
        });
        //nen
        Calendar calendar = Calendar.getInstance();
        // Background by hour: 6 to 11 uses nen2, 12 to 17 uses afternoon, and every other hour, 18
        // through 5, uses goodnight.
        int timeOfDay = calendar.get(Calendar.HOUR_OF_DAY);
        if (timeOfDay >= 6 && timeOfDay < 12) {
            nen.setImageResource(R.drawable.nen2);
        } else if (timeOfDay >= 12 && timeOfDay < 18) {
            nen.setImageResource(R.drawable.afternoon);
        } else {
            nen.setImageResource(R.drawable.goodnight);
        }
        // Ties the chat cycle to scrolling: leaving the top hides the balloon and stops
        // scheduling, and returning to the top shows the next line at once.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                if (scrollView != null) {

                    // Back at the top, the pending timer is cancelled and indext is restored so
                    // ShowChat may display again; when no balloon is showing, i advances with the
                    // usual wrap rule.
                    if (scrollView.getScrollY() == 0) {
                        handler.removeCallbacks(runnable);
                        indext = true;
                        try {
                            if (!isShow) {
                                // At the last index the old balloon is dismissed and i wraps to 0
                                // within the current list; unlike runnable, the default list is
                                // not reloaded.
                                if (i >= (listChat.size() - 1)) {
                                    balloon.dismiss();
                                    i = 0;
                                } else
                                    i++;
                                ShowBallon(i);
                                // Cancels again so that only the balloon just requested drives the
                                // cycle; its dismiss listener will schedule the next advance.
                                handler.removeCallbacks(runnable);
                            }
                        } catch (Exception e) {

                        }

                    } else {
                        // Scrolled away: hiding the balloon and clearing indext stops new
                        // balloons, and since scrollY is not 0 the dismiss listener posts nothing,
                        // so the cycle pauses until the top is reached.
                        balloon.dismiss();
                        indext = false;
                        isShow = false;
                    }
                }

            }
        });

        return view;
    }

    /**
     * Entry point for showing line posision: nothing happens while the navigation drawer is open;
     * otherwise, after 500 ms, the character's GIF starts and ShowChat shows the line that
     * GetTextChat resolves at that moment.
     */
    public void ShowBallon(final int posision) {
        if (!MainActivity.drawer.isDrawerOpen(Gravity.LEFT))
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    //start gif
                    GifDrawable gifFromResource = (GifDrawable) tne.getDrawable();
                    gifFromResource.start();
                    ShowChat(tne, GetTextChat(posision));
                }
            }, 500);
    }

    /**
     * Builds the main speech balloon for ghichu, anchored to the right of view, and installs the
     * dismiss and click handlers that keep the cycle going.
     */
    public void ShowChat(View view, String ghichu) {
        // saitama2d is the talking image; the dismiss listener switches back to saitama1c.
        tne.setImageResource(R.drawable.saitama2d);
        try {
            // Cancels the timed advance first, so that a runnable already queued does not fire
            // while this balloon is being built.
            handler.removeCallbacks(runnable);
            // The balloon closes itself after 5 seconds and ignores outside touches; where a
            // setter appears twice, the later call (arrow size 18, ELASTIC animation) is the one
            // in effect.
            balloon = new Balloon.Builder(getContext())
                    .setAutoDismissDuration(5000L)
                    .setArrowSize(10)
                    .setArrowOrientation(ArrowOrientation.LEFT)
                    .setArrowConstraints(ArrowConstraints.ALIGN_ANCHOR)
                    .setArrowPosition(0.5f)
                    .setArrowSize(18)
                    .setArrowVisible(true)
                    .setWidthRatio(0.6f)
                    .setHeight(200)
                    .setTextSize(15f)
                    .setCornerRadius(10f)
                    .setAlpha(0.9f)
                    .setText(ghichu)
                    .setTextColor(ContextCompat.getColor(getContext(), R.color.browser_actions_text_color))
                    .setTextIsHtml(true)
                    .setBackgroundColor(ContextCompat.getColor(getContext(), R.color.browser_actions_bg_grey))
                    .setBalloonAnimation(BalloonAnimation.FADE)
                    .setDismissWhenTouchOutside(false)
                    .setLifecycleOwner(new LifecycleOwner() {
                        @Override
                        public Lifecycle getLifecycle() {
                            return null;
                        }
                    })
                    .setBalloonAnimation(BalloonAnimation.ELASTIC)
                    .setOnBalloonDismissListener(new OnBalloonDismissListener() {
                        @Override
                        public void onBalloonDismiss() {
                            // Schedules the next line only when the view is at the top, so a
                            // dismissal caused by scrolling away never restarts the cycle.
                            if (scrollView.getScrollY() == 0) {
                                isShow = false;
                                tne.setImageResource(R.drawable.saitama1c);
                                Random rand = new Random();
                                // nextInt(10000 - 3000 + 1) returns 0 to 7000, and adding 3000
                                // gives a pause between 3000 and 10000 ms inclusive.
                                int random_timer = rand.nextInt((max - min) + 1) + min;
                                handler.postDelayed(runnable, random_timer);

                            }
                        }
                    })
                    .build();
            // A balloon is built on every call but shown only at scroll top and when none is
            // already showing; setting isShow blocks the next advance until this one is dismissed.
            if (indext & !isShow) {
                balloon.showAlignRight(view);
                isShow = true;
            }
            // Tapping the balloon closes it and steps to the next line at once, with the same wrap
            // rule as elsewhere, but without reloading the default list at the end.
            balloon.setOnBalloonClickListener(new OnBalloonClickListener() {
                @Override
                public void onBalloonClick(View v) {
                    if (balloon.isShowing()) {
                        balloon.dismiss();
                        // Clearing the handler here leaves the ShowBallon call below as the only
                        // thing that moves the chat on.
                        handler.removeCallbacks(runnable);
                    }
                    if (i >= (listChat.size() - 1)) {
                        i = 0;
                    } else
                        i++;
                    ShowBallon(i);
                }
            });
        } catch (Exception e) {

        }
    }
    /**
     * Shows a short 3-second reply above the character and locks the four topic buttons until it
     * is dismissed, so a topic switch cannot begin while a reply is on screen.
     */
    public void ShowChat2(View view, String ghichu2) {
        tne.setImageResource(R.drawable.saitama2d);
        balloon2 = new Balloon.Builder(getContext())
                .setAutoDismissDuration(3000L)
                .setArrowSize(10)
                .setArrowOrientation(ArrowOrientation.BOTTOM)
                .setArrowConstraints(ArrowConstraints.ALIGN_ANCHOR)
                .setArrowPosition(0.5f)
                .setArrowVisible(true)
                .setWidthRatio(0.4f)
                .setHeight(80)
                .setTextSize(12f)
                .setCornerRadius(10f)
                .setAlpha(0.9f)
                .setText(ghichu2)
                .setTextColor(ContextCompat.getColor(getContext(), R.color.browser_actions_text_color))
                .setTextIsHtml(true)
                .setBackgroundColor(ContextCompat.getColor(getContext(), R.color.browser_actions_bg_grey))
                .setBalloonAnimation(BalloonAnimation.FADE)
                .setDismissWhenTouchOutside(false)
                .setLifecycleOwner(new LifecycleOwner() {
                    @Override
                    public Lifecycle getLifecycle() {
                        return null;
                    }
                })
                .setBalloonAnimation(BalloonAnimation.ELASTIC)
                .setOnBalloonDismissListener(new OnBalloonDismissListener() {
                    @Override
                    public void onBalloonDismiss() {
                        enableLineButton();
                    }
                })
                .build();
        if (!isShow2) {
            // The offsets shift the reply up and to the side of the character before the buttons
            // are locked.
            balloon2.showAlignTop(view, -20, -20);
            disableLineButton();
        }
    }
    /**
     * Paired with enableLineButton, which balloon2's dismiss listener calls, so the buttons stay
     * disabled only while the reply is visible.
     */
    public void disableLineButton( ) {
        btnThongKe.setEnabled(false);
        btnTuVung.setEnabled(false);
        btnKhac.setEnabled(false);
        btnNguPhap.setEnabled(false);
    }
    public void enableLineButton( ) {
        btnThongKe.setEnabled(true);
        btnTuVung.setEnabled(true);
        btnKhac.setEnabled(true);
        btnNguPhap.setEnabled(true);
    }

    /**
     * Cancels the timed advance and closes the main balloon when leaving the screen; the catch
     * covers the case where no balloon was ever built.
     */
    @Override
    public void onPause() {
        try {
            handler.removeCallbacks(runnable);
            if (balloon.isShowing()) {
                balloon.dismiss();
            }
        } catch (Exception e) {
        }
        super.onPause();
    }

    /**
     * Binds every view field from the inflated layout; onCreateView calls it before attaching any
     * listener, since each listener uses these fields.
     */
    private void Anhxa(View view) {
        scrollView = view.findViewById(R.id.scrollable);
        cardLuyenTap = view.findViewById(R.id.card_luyentap);
        cardThongKe = view.findViewById(R.id.card_thongke);
        tne = view.findViewById(R.id.tne);
        nen = view.findViewById(R.id.gifImageViewNen);
        btnTuVung = view.findViewById(R.id.tuvung);
        btnNguPhap = view.findViewById(R.id.tucngu);
        btnThongKe = view.findViewById(R.id.thongke);
        btnKhac = view.findViewById(R.id.khac);
        btnShow = view.findViewById(R.id.btnShow);
        btnSetting = view.findViewById(R.id.home_setting);
        cardDTBQT = view.findViewById(R.id.card_dongtubatquytac);
        cardAboutMe = view.findViewById(R.id.card_thongtintg);
        cardCautruc = view.findViewById(R.id.card_cautrucdethi);
        cardSachToeic = view.findViewById(R.id.card_sach1);
    }

    private String GetTextChat(int vitri) {
        String chat;
        int vitrimoi;
        try {
            if (vitri > listChat.size() - 1)
                vitrimoi = 0;
            else
                vitrimoi = vitri;
            chat = listChat.get(vitrimoi);
            return chat;
        } catch (Exception e) {
            listChat.clear();
            listChat.addAll(listChatDefaunt());
            return listChat.get(0);
        }
    }

    /**
     * Ten introduction lines in fixed order, not shuffled, so a first run reads them in sequence.
     */
    private List<String> listChatIntruction() {
        List<String> list = new ArrayList<>();
        list.add(getContext().getResources().getString(R.string.home_isfirst_1));
        list.add(getContext().getResources().getString(R.string.home_isfirst_2));
        list.add(getContext().getResources().getString(R.string.home_isfirst_3));
        list.add(getContext().getResources().getString(R.string.home_isfirst_4));
        list.add(getContext().getResources().getString(R.string.home_isfirst_5));
        list.add(getContext().getResources().getString(R.string.home_isfirst_6));
        list.add(getContext().getResources().getString(R.string.home_isfirst_7));
        list.add(getContext().getResources().getString(R.string.home_isfirst_8));
        list.add(getContext().getResources().getString(R.string.home_isfirst_9));
        list.add(getContext().getResources().getString(R.string.home_isfirst_10));
        return list;
    }

    /**
     * Builds the ten default lines, shuffles them, then overwrites index 0 with a greeting for the
     * hour, so one shuffled line is dropped and the list stays at ten entries.
     */
    private List<String> listChatDefaunt() {
        List<String> list = new ArrayList<>();
        list.add(name + " " + getContext().getResources().getString(R.string.home_macdinh_1));
        list.add(getContext().getResources().getString(R.string.home_macdinh_2));
        list.add(getContext().getResources().getString(R.string.home_macdinh_3));
        list.add(getContext().getResources().getString(R.string.home_macdinh_4));
        list.add(getContext().getResources().getString(R.string.home_macdinh_5));
        list.add(getContext().getResources().getString(R.string.home_macdinh_6));
        list.add(getContext().getResources().getString(R.string.home_macdinh_7));
        list.add(getContext().getResources().getString(R.string.home_macdinh_8));
        list.add(getContext().getResources().getString(R.string.home_macdinh_9));
        // When the name is still the default resource, the tenth line is the one that does not
        // address the user by name.
        if (name.equals(getContext().getResources().getString(R.string.name))) {
            list.add(getContext().getResources().getString(R.string.home_macdinh_10));
        } else {
            list.add(name + " " + getContext().getResources().getString(R.string.home_macdinh_11));
        }

        // The shuffle must come before the greeting is written, so that the greeting is always the
        // first line shown after a reset.
        Collections.shuffle(list);
        Calendar calendar = Calendar.getInstance();
        int timeOfDay = calendar.get(Calendar.HOUR_OF_DAY);
        if (timeOfDay >= 6 && timeOfDay < 10) {
            list.set(0, " " + getContext().getResources().getString(R.string.home_macdinh_12) + " " + name + " " + getContext().getResources().getString(R.string.home_macdinh_13) + " " + name + " " + getContext().getResources().getString(R.string.home_macdinh_14));
        } else if (timeOfDay >= 10 && timeOfDay < 14) {
            list.set(0, " " + getContext().getResources().getString(R.string.home_macdinh_12) + " " + name + " " + getContext().getResources().getString(R.string.home_macdinh_13) + " " + name + " " + getContext().getResources().getString(R.string.home_macdinh_15));
        } else if (timeOfDay >= 14 && timeOfDay < 18) {
            if (name.equals(getContext().getResources().getString(R.string.name))) {
                list.set(0, getContext().getResources().getString(R.string.home_macdinh_16));
            } else {
                list.set(0, getContext().getResources().getString(R.string.home_macdinh_16) + " " + name);
            }
        } else if (timeOfDay >= 18 && timeOfDay <= 24) {
            if (name.equals(getContext().getResources().getString(R.string.name))) {
                list.set(0, getContext().getResources().getString(R.string.home_macdinh_17));
            } else {
                list.set(0, getContext().getResources().getString(R.string.home_macdinh_17) + " " + name);
            }
        } else
            list.set(0, getContext().getResources().getString(R.string.home_macdinh_12) + " " + name);
        return list;
    }

    /**
     * Nine tip lines in shuffled order; a new order is drawn on each call.
     */
    private List<String> ListMeo() {
        List<String> list = new ArrayList<>();
        list.add(getContext().getResources().getString(R.string.home_meo_1));
        list.add(getContext().getResources().getString(R.string.home_meo_2));
        list.add(getContext().getResources().getString(R.string.home_meo_3));
        list.add(getContext().getResources().getString(R.string.home_meo_4));
        list.add(getContext().getResources().getString(R.string.home_meo_5));
        list.add(getContext().getResources().getString(R.string.home_meo_6));
        list.add(getContext().getResources().getString(R.string.home_meo_7));
        list.add(getContext().getResources().getString(R.string.home_meo_8));
        list.add(getContext().getResources().getString(R.string.home_meo_9));
        Collections.shuffle(list);
        return list;
    }

    /**
     * Sixty-one other lines, shuffled on each call.
     */
    private List<String> ListKhac() {
        List<String> list = new ArrayList<>();
        list.add(getContext().getResources().getString(R.string.other_1));
        list.add(getContext().getResources().getString(R.string.other_2));
        list.add(getContext().getResources().getString(R.string.other_3));
        list.add(getContext().getResources().getString(R.string.other_4));
        list.add(getContext().getResources().getString(R.string.other_5));
        list.add(getContext().getResources().getString(R.string.other_6));
        list.add(getContext().getResources().getString(R.string.other_7));
        list.add(getContext().getResources().getString(R.string.other_8));
        list.add(getContext().getResources().getString(R.string.other_9));
        list.add(getContext().getResources().getString(R.string.other_10));
        list.add(getContext().getResources().getString(R.string.other_11));
        list.add(getContext().getResources().getString(R.string.other_12));
        list.add(getContext().getResources().getString(R.string.other_13));
        list.add(getContext().getResources().getString(R.string.other_14));
        list.add(getContext().getResources().getString(R.string.other_15));
        list.add(getContext().getResources().getString(R.string.other_16));
        list.add(getContext().getResources().getString(R.string.other_17));
        list.add(getContext().getResources().getString(R.string.other_18));
        list.add(getContext().getResources().getString(R.string.other_19));
        list.add(getContext().getResources().getString(R.string.other_20));
        list.add(getContext().getResources().getString(R.string.other_21));
        list.add(getContext().getResources().getString(R.string.other_22));
        list.add(getContext().getResources().getString(R.string.other_23));
        list.add(getContext().getResources().getString(R.string.other_24));
        list.add(getContext().getResources().getString(R.string.other_25));
        list.add(getContext().getResources().getString(R.string.other_26));
        list.add(getContext().getResources().getString(R.string.other_27));
        list.add(getContext().getResources().getString(R.string.other_28));
        list.add(getContext().getResources().getString(R.string.other_29));
        list.add(getContext().getResources().getString(R.string.other_30));
        list.add(getContext().getResources().getString(R.string.other_31));
        list.add(getContext().getResources().getString(R.string.other_32));
        list.add(getContext().getResources().getString(R.string.other_33));
        list.add(getContext().getResources().getString(R.string.other_34));
        list.add(getContext().getResources().getString(R.string.other_35));
        list.add(getContext().getResources().getString(R.string.other_36));
        list.add(getContext().getResources().getString(R.string.other_37));
        list.add(getContext().getResources().getString(R.string.other_38));
        list.add(getContext().getResources().getString(R.string.other_39));
        list.add(getContext().getResources().getString(R.string.other_40));
        list.add(getContext().getResources().getString(R.string.other_41));
        list.add(getContext().getResources().getString(R.string.other_42));
        list.add(getContext().getResources().getString(R.string.other_43));
        list.add(getContext().getResources().getString(R.string.other_44));
        list.add(getContext().getResources().getString(R.string.other_45));
        list.add(getContext().getResources().getString(R.string.other_46));
        list.add(getContext().getResources().getString(R.string.other_47));
        list.add(getContext().getResources().getString(R.string.other_48));
        list.add(getContext().getResources().getString(R.string.other_49));
        list.add(getContext().getResources().getString(R.string.other_50));
        list.add(getContext().getResources().getString(R.string.other_51));
        list.add(getContext().getResources().getString(R.string.other_52));
        list.add(getContext().getResources().getString(R.string.other_53));
        list.add(getContext().getResources().getString(R.string.other_54));
        list.add(getContext().getResources().getString(R.string.other_55));
        list.add(getContext().getResources().getString(R.string.other_56));
        list.add(getContext().getResources().getString(R.string.other_57));
        list.add(getContext().getResources().getString(R.string.other_58));
        list.add(getContext().getResources().getString(R.string.other_59));
        list.add(getContext().getResources().getString(R.string.other_60));
        list.add(getContext().getResources().getString(R.string.other_61));
        Collections.shuffle(list);
        return list;
    }

    /**
     * Builds the statistics chat from seven comma-separated score lists in the STATISTIC
     * preferences: coverage lines, one line per part with test count and score sum, a line on the
     * total test count, and a prediction line only when every part has data; the result is
     * shuffled.
     */
    private List<String> ListThongke() {
        List<String> list = new ArrayList<>();
        int count = 0, tongdiem;
        SharedPreferences prefs = getActivity().getSharedPreferences("STATISTIC", Context.MODE_PRIVATE);

        List<Integer> tam1 = readIntArrayPrefs("STATISTICP1", prefs);
        List<Integer> tam2 = readIntArrayPrefs("STATISTICP2", prefs);
        List<Integer> tam3 = readIntArrayPrefs("STATISTICP3", prefs);
        List<Integer> tam4 = readIntArrayPrefs("STATISTICP4", prefs);
        List<Integer> tam5 = readIntArrayPrefs("STATISTICP5", prefs);
        List<Integer> tam7 = readIntArrayPrefs("STATISTICP7", prefs);
        List<Integer> tam6 = readIntArrayPrefs("STATISTICP6", prefs);
        // count is the number of parts, of seven, with at least one stored score.
        if (tam1.size() > 0)
            count++;
        if (tam2.size() > 0) {
            count++;
        }
        if (tam3.size() > 0)
            count++;
        if (tam4.size() > 0) {
            count++;
        }
        if (tam5.size() > 0)
            count++;
        if (tam6.size() > 0) {
            count++;
        }
        if (tam7.size() > 0)
            count++;

        // Example: with only parts 1 and 3 filled, count is 2, so the count < 5 line, the count <
        // 7 line and thong_ke_4 are all added; count 0 yields only thong_ke_5.
        if (count > 0) {
            if (count < 5) {
                list.add(getContext().getResources().getString(R.string.thong_ke_1) + count + getContext().getResources().getString(R.string.thong_ke_2));
            }
            if (count < 7) {
                list.add(getContext().getResources().getString(R.string.thong_ke_3));
            }
            list.add(getContext().getResources().getString(R.string.thong_ke_4));
        } else {
            list.add(getContext().getResources().getString(R.string.thong_ke_5));
        }
        // For each part with data, one line gives how many scores it holds and their sum; part 1
        // with [3, 5] reports 2 scores and a sum of 8.
        if (tam1.size() > 0) {
            tongdiem = 0;
            for (int dd : tam1) {
                tongdiem += dd;
            }
            list.add("" + getContext().getResources().getString(R.string.thong_ke_6) + tam1.size() + "" + getContext().getResources().getString(R.string.thong_ke_7) + tongdiem + "" + getContext().getResources().getString(R.string.thong_ke_8));
        }
        if (tam2.size() > 0) {
            tongdiem = 0;
            for (int dd : tam2) {
                tongdiem += dd;
            }
            list.add("" + getContext().getResources().getString(R.string.thong_ke_9) + tam2.size() + "" + getContext().getResources().getString(R.string.thong_ke_7) + tongdiem + "" + getContext().getResources().getString(R.string.thong_ke_8));
        }
        if (tam3.size() > 0) {
            tongdiem = 0;
            for (int dd : tam3) {
                tongdiem += dd;
            }
            list.add("" + getContext().getResources().getString(R.string.thong_ke_10) + tam3.size() + getContext().getResources().getString(R.string.thong_ke_7) + tongdiem + getContext().getResources().getString(R.string.thong_ke_8));
        }
        if (tam4.size() > 0) {
            tongdiem = 0;
            for (int dd : tam4) {
                tongdiem += dd;
            }
            list.add("" + getContext().getResources().getString(R.string.thong_ke_11) + tam4.size() + getContext().getResources().getString(R.string.thong_ke_7) + tongdiem + getContext().getResources().getString(R.string.thong_ke_8));
        }
        if (tam5.size() > 0) {
            tongdiem = 0;
            for (int dd : tam5) {
                tongdiem += dd;
            }
            list.add("" + getContext().getResources().getString(R.string.thong_ke_12) + tam5.size() + getContext().getResources().getString(R.string.thong_ke_7) + tongdiem + getContext().getResources().getString(R.string.thong_ke_8));
        }
        if (tam6.size() > 0) {
            tongdiem = 0;
            for (int dd : tam6) {
                tongdiem += dd;
            }
            list.add("" + getContext().getResources().getString(R.string.thong_ke_13) + tam6.size() + getContext().getResources().getString(R.string.thong_ke_7) + tongdiem + getContext().getResources().getString(R.string.thong_ke_8));
        }
        if (tam7.size() > 0) {
            tongdiem = 0;
            for (int dd : tam7) {
                tongdiem += dd;
            }
            list.add("" + getContext().getResources().getString(R.string.thong_ke_14) + tam7.size() + getContext().getResources().getString(R.string.thong_ke_7) + tongdiem + getContext().getResources().getString(R.string.thong_ke_8));
        }
        // Total tests over all parts picks one band: below 8 a single line, 8 to 19 two lines with
        // the total, 20 or more one line with the total.
        int tongdethi = tam1.size() + tam2.size() + tam3.size() + tam4.size() + tam5.size() + tam6.size() + tam7.size();
        if (tongdethi < 8) {
            list.add(getContext().getResources().getString(R.string.thong_ke_15));
        } else if (tongdethi < 20) {
            list.add(getContext().getResources().getString(R.string.thong_ke_16) + tongdethi + getContext().getResources().getString(R.string.thong_ke_17));
            list.add(getContext().getResources().getString(R.string.thong_ke_18));
        } else {
            list.add(getContext().getResources().getString(R.string.thong_ke_19) + tongdethi + getContext().getResources().getString(R.string.thong_ke_20));
        }

        int s1 = 0;
        for (int dd : tam1) {
            s1 += dd;
        }
        int s2 = 0;
        for (int dd : tam2) {
            s2 += dd;
        }
        int s3 = 0;
        for (int dd : tam3) {
            s3 += dd;
        }
        int s4 = 0;
        for (int dd : tam4) {
            s4 += dd;
        }
        int s5 = 0;
        for (int dd : tam5) {
            s5 += dd;
        }
        int s6 = 0;
        for (int dd : tam6) {
            s6 += dd;
        }
        int s7 = 0;
        for (int dd : tam7) {
            s7 += dd;
        }
        int diemdudoan;
        // Requires count == 7, so every size is above zero; each part's average uses integer
        // division (71 / 2 gives 35), and since x * 5 / 5 * 5 is x * 5 in integer math, the figure
        // is five times the sum of the seven averages.
        if (count == 7) {
            float tb = s1 / tam1.size() + s2 / tam2.size() + s3 / tam3.size() + s4 / tam4.size() + s5 / tam5.size() + s6 / tam6.size() + s7 / tam7.size();
            diemdudoan = ((int) tb) * 5 / 5 * 5;
            list.add("Dự đoán điểm thi TOEIC của bạn là: " + diemdudoan + " điểm");
        }
        // The shuffle puts the lines in random order, so the first line shown after switching
        // topics varies.
        Collections.shuffle(list);
        return list;
    }

    /**
     * Parses a stored comma-separated string into integers; a missing key reads as an empty string
     * and gives an empty list, "3,5,7" gives [3, 5, 7], empty fields such as in "3,,5" are skipped
     * by the tokenizer, and a non-numeric token makes Integer.parseInt throw.
     */
    public List<Integer> readIntArrayPrefs(String key, SharedPreferences prefs) {
        String result = prefs.getString(key, "");
        StringTokenizer stringTokenizer = new StringTokenizer(result, ",");
        List<Integer> data = new ArrayList<>();
        while (stringTokenizer.hasMoreTokens()) {
            data.add(Integer.parseInt(stringTokenizer.nextToken()));
        }
        return data;
    }

    /**
     * Clearing isShow lets the next ShowChat display again after returning, and rereading the name
     * picks up a change made elsewhere; the name only reaches the chat the next time
     * listChatDefaunt runs.
     */
    @Override
    public void onResume() {
        isShow = false;
        MainActivity.navigationView.setCheckedItem(R.id.menuhome);
        sharedPreferencesname = getContext().getSharedPreferences("tennguoidung", Context.MODE_PRIVATE);
        //lấy tên người dùng
        name = sharedPreferencesname.getString("name", getContext().getResources().getString(R.string.name));
        super.onResume();
    }
}
