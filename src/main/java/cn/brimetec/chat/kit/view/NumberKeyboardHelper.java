/*
 * Drives an on-screen number pad that stands in for the system soft keyboard on one EditText.
 * attach suppresses the system keyboard and then calls setup. setup binds the keyboard layout to
 * the view found in the activity, optionally shuffles the digit keys, shows the pad and installs
 * the key listener. Key presses edit the field at its cursor, while the done and cancel keys hide
 * the pad and call the optional listeners. The keyboard view is looked up in the activity's
 * layout, so that layout must contain it before setup runs.
 */
package cn.brimetec.chat.kit.view;

import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Build;
import android.text.Editable;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import cn.brimetec.chat.kit.R;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class NumberKeyboardHelper {
    private Activity activity = null;
    /**
     * When true, every call to setup reshuffles the digit keys.
     */
    private boolean randomize;
    private EditText inputField;
    private Keyboard keyboard;
    private MyKeyBoardView keyboardView;
    public OnOkListener okListener;
    public OnCancelListener cancelListener=null;
    public interface OnOkListener {
        void onOk();
    }
    public interface OnCancelListener {
        void onCancel();
    }
    public NumberKeyboardHelper(Activity activity) {
        this(activity, false);
    }
    public NumberKeyboardHelper(Activity activity, boolean randomize) {
        this.activity = activity;
        this.randomize = randomize;

        // 创建数字键盘布局
        keyboard = new Keyboard(activity, R.xml.keyboardnumber);
        // If this returns null, setup repeats the lookup.
        keyboardView = activity.findViewById(R.id.keyboard_view);


    }
    public static void hideSystemKeyboard(Context context, EditText editText) {
        // From Honeycomb on, setShowSoftInputOnFocus(false) is called through reflection, so
        // focusing the field no longer opens the soft keyboard while the field keeps its editable
        // input type. Reflection failures are only printed. Older versions clear the input type
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            try {
                Method method = EditText.class.getMethod("setShowSoftInputOnFocus", boolean.class);
                method.setAccessible(true);

                method.invoke(editText, false);
            } catch (SecurityException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            editText.setInputType(InputType.TYPE_NULL);
        }

        InputMethodManager inputMethodManager = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Also closes any soft keyboard already open for this field's window.
        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);

    }

    private  boolean isDigitChar(String s) {
        // Matches any substring of the digit string, so each single character 0-9 matches, and so
        // does an empty label.
        return "0123456789".contains(s);
    }

    /**
     * Gives the digit keys a random order of digits while each key keeps its position on the pad.
     */
    private void shuffleKeys() {
        List<Keyboard.Key> keyList = keyboard.getKeys();
        List<Keyboard.Key> numkeyList = new ArrayList<Keyboard.Key>();
        // Collects keys whose label is a digit, in the keyboard's key order; keys without a label
        // are skipped.
        for (int i = 0; i < keyList.size(); i++) {
            if (keyList.get(i).label != null) {
                if (isDigitChar(keyList.get(i).label.toString())) {
                    numkeyList.add(keyList.get(i));
                }
            }
        }

        int size = numkeyList.size();
        List<KeyPair> keyPairList = new ArrayList<KeyPair>();

        LinkedList<KeyPair> tempList = new LinkedList<KeyPair>();
        for (int i = 0; i < size; i++) {
            // Codes start at 48, the character code of '0'. Label "3" therefore pairs with code
            // 51, and pressing the key inserts the digit it shows.
            tempList.add(new KeyPair(i + 48, i + ""));
        }

        Random random = new Random();
        // Each round draws one of the remaining pairs and removes it, so every digit is used
        // exactly once; with 10 keys the bound shrinks 10, 9, ..., 1.
        for (int i = 0; i < size; i++) {
            int index= random.nextInt(size-i);
            keyPairList.add(new KeyPair(tempList.get(index).getCode(), tempList.get(index).getLabel()));
            tempList.remove(index);
        }

        // Label and first code are overwritten in place on the shared Keyboard, so a later shuffle
        // starts from the previous arrangement.
        for (int i = 0; i < numkeyList.size(); i++) {
            numkeyList.get(i).label = keyPairList.get(i).getLabel();
            numkeyList.get(i).codes[0] = keyPairList.get(i).getCode();
        }


        // Setting the keyboard again makes the view draw the changed labels.
        keyboardView.setKeyboard(keyboard);
    }
    public void attach(EditText editText) {
        inputField = editText;
        hideSystemKeyboard(activity.getApplicationContext(),inputField);
        setup();


    }
    public void hide() {
        if (keyboardView.getVisibility() == View.VISIBLE) {
            keyboardView.setVisibility(View.GONE);
        }
    }
    public void setOkListener(OnOkListener okListener) {
        this.okListener= okListener;
    }
    public void setCancelListener(OnCancelListener cancelListener) {
        this.cancelListener= cancelListener;
    }

    public void show() {
        int visibility = keyboardView.getVisibility();
        if (visibility == View.GONE || visibility == View.INVISIBLE) {
            // 显示自定义数字键盘
            keyboardView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Safe to call more than once. The keyboard and view are created only when missing, the pad is
     * shown on every call, and with randomize the keys are reshuffled each time.
     */
    public void setup() {



        if (keyboard==null) {
            keyboard = new Keyboard(activity, R.xml.keyboardnumber);
        }
        if (keyboardView == null) {
            keyboardView = activity.findViewById(R.id.keyboard_view);
        }
        if (this.randomize) {
            shuffleKeys();

        } else {
            keyboardView.setKeyboard(keyboard);
        }

        // 设置键盘事件监听器
        keyboardView.setEnabled(true);
        // Turns off the pop-up preview of a pressed key.
        keyboardView.setPreviewEnabled(false);


        keyboardView.setVisibility(View.VISIBLE);



        keyboardView.setOnKeyboardActionListener(keyListener);



    }
    private KeyboardView.OnKeyboardActionListener keyListener = new KeyboardView.OnKeyboardActionListener() {
        // Any code other than delete, done and cancel is treated as a character code and inserted;
        // 55, for example, inserts '7'.
        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            // 处理按键输入事件
            Editable editable = inputField.getText();
            // Edits happen at the selection start only, so a selected range is neither replaced
            // nor removed.
            int start = inputField.getSelectionStart();

            if (primaryCode == Keyboard.KEYCODE_DELETE) {
                // 删除按键
                if (editable != null && editable.length() > 0) {
                    // At position 0 there is nothing before the cursor, so delete does nothing.
                    if (start > 0) {
                        editable.delete(start - 1, start);
                    }
                }
            } else if (primaryCode == Keyboard.KEYCODE_DONE) {
                hide();
                // Copying the field into a local lets the null check and the call see the same
                // listener.
                OnOkListener listener = okListener;
                if (listener != null) {
                    listener.onOk();
                }
            } else if (primaryCode == Keyboard.KEYCODE_CANCEL) {
                hide();
                OnCancelListener listener = cancelListener;
                if (listener != null) {
                    listener.onCancel();
                }
            } else {

                // 普通按键
                editable.insert(start, Character.toString((char) primaryCode));
            }
        }

        // Press, release, text and swipe events are left empty; only onKey acts.
        @Override
        public void onPress(int primaryCode) {
            // 处理按键按下事件
        }

        @Override
        public void onRelease(int primaryCode) {
            // 处理按键释放事件
        }

        @Override
        public void onText(CharSequence text) {
            // 处理键盘按下的输入文本
        }

        @Override
        public void swipeLeft() {
            // 处理向左滑动事件
        }

        @Override
        public void swipeRight() {
            // 处理向右滑动事件
        }

        @Override
        public void swipeDown() {
            // 处理向下滑动事件
        }

        @Override
        public void swipeUp() {
            // 处理向上滑动事件
        }
    };
}
