/*
 * Lists the FAQ questions from a string array. On a tap, it shows the answer at the same position
 * in a dialog that FaqCloseListener closes.
 */
package com.dalrano.global.vpn.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalrano.global.vpn.R;

import app.host.FaqCloseListener;

/**
 * FAQ screen: lists the questions and shows a tapped question's answer in a dialog.
 */
public class faq_activity extends AppCompatActivity {
    public Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);
        // Answers are read by the tapped position, so both arrays must keep the same order; an
        // answers array shorter than the questions throws ArrayIndexOutOfBoundsException on a late
        // row.
        String[] answers = getResources().getStringArray(R.array.faq_answers);
        ListView questions = findViewById(R.id.faq_list);
        questions.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.faq_questions)));

        // One dialog is reused, and each tap only swaps its text.
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_faq);
        TextView answer = dialog.findViewById(R.id.faq_answer);
        dialog.findViewById(R.id.btn_close).setOnClickListener(new FaqCloseListener(this));
        questions.setOnItemClickListener((parent, view, position, id) -> {
            answer.setText(answers[position]);
            dialog.show();
        });
    }
}
