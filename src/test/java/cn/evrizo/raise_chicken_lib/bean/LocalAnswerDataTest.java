package cn.evrizo.raise_chicken_lib.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import app.util3.FileUtils2;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LocalAnswerDataTest {

    /** The quiz reads answer/localAnswerData.json as the answer dialog expects: two answers, one right. */
    @Test
    public void bundledQuestionsHaveTwoAnswersWithOneRight() {
        String json = FileUtils2.readAssetText(RuntimeEnvironment.getApplication(), "answer/localAnswerData.json");
        List<CustomAnswerBean> questions = new Gson().fromJson(json, new TypeToken<List<CustomAnswerBean>>() {
        }.getType());
        assertFalse(questions.isEmpty());
        for (CustomAnswerBean q : questions) {
            assertFalse(q.isEncipher());
            assertEquals(2, q.getData().size());
            int right = 0;
            for (CustomAnswerBean.AnswerData a : q.getData()) {
                right += a.isCorrect() ? 1 : 0;
            }
            assertEquals(1, right);
        }
    }
}
