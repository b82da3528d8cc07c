/*
 * Collects feedback text and passes it to another app. onCreate wires the title, the back button
 * and the submit button. Each submit click checks the trimmed text, builds a plain-text send
 * intent and closes the screen.
 */
package cn.albedor.primarymath.mathcourse.about;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.albedor.primarymath.mathcourse.R;

import unnamed.BackClickListener;

/**
 * Feedback: the text is sent on by the user's choice of app; empty text is refused.
 */
public class YiJianActivity extends AppCompatActivity implements View.OnClickListener {
    public EditText contentEditText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yijian);
        ((TextView) findViewById(R.id.tv_title)).setText("意见反馈");
        findViewById(R.id.btn_back).setOnClickListener(new BackClickListener(this));
        contentEditText = findViewById(R.id.et_content);
        findViewById(R.id.btn_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Trimming first means input made only of spaces or newlines counts as empty and is
        // refused like blank input.
        String content = contentEditText.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, "请先写下您的意见", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + "意见反馈");
        intent.putExtra(Intent.EXTRA_TEXT, content);
        // The chooser asks the user to pick an app each time, and finish runs straight after, so
        // the screen closes whether or not anything is actually sent.
        startActivity(Intent.createChooser(intent, "发送反馈"));
        finish();
    }
}
