/*
 * Robolectric tests of red packets, run against TestBackend with Alice signed in and holding
 * 100.00 and a pay password. Packets are sent either from the conversation's send screen, paying
 * through the password dialog, or straight through a backend call. The receiver then taps the
 * bubble, opens the receive dialog and lands on the detail screen. The tests check server
 * balances, the bubble's colour before and after opening, and what the sent message stores. They
 * also check how a group packet is split, and which dialog appears when a packet is used up,
 * expired or cannot be sent.
 */
package cn.brimetec.chat.kit.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalviro.transferlove.R;
import com.zalviro.transferlove.app.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.Arrays;

import cn.brimetec.chat.kit.conversation.ConversationActivity;
import cn.brimetec.chat.kit.conversation.message.viewholder.RedpackageMessageContentViewHolder;
import cn.brimetec.chat.kit.view.PayPasswordDialog;
import cn.brimetec.chat.kit.view.ReceiveRedPacketDialog;
import cn.brimetec.chat.kit.view.RedPacketDetailDialog;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.remote.ChatManager;
import cn.wildfirechat.remote.ImStore;

/** Red packets: sent from the conversation (RedpackageActivity), opened from the bubble in the receiver's conversation. */
@RunWith(RobolectricTestRunner.class)
public class RedPacketTest {
    private static final int UNOPENED = 0xFFFA9D3B; // chatbg1 / chatbg2
    private static final int OPENED = 0xFFFCE3C6; // lqchatbg1 / lqchatbg2
    private String alice;
    private String bob;

    @Before
    public void setUp() {
        TestBackend.start();
        alice = TestBackend.register("13800000081", "secret", "Alice");
        bob = TestBackend.register("13800000082", "secret", "Bob");
        // Balances are held by the test server; a user whose balance is never set reads 0.00, as
        // the later checks on Eve and Bob show.
        TestBackend.server().setBalance(alice, "100.00");
        TestBackend.server().setPayPassword(alice, "123456");
        // ispass is the client-side flag the send screen checks before asking for the password;
        // the last test turns it off to get the set-password prompt instead.
        prefs().edit().putBoolean("ispass", true).commit();
        TestBackend.signIn(alice);
    }

    @After
    public void settle() {
        TestBackend.awaitAnswers(); // answers still on their way would land in the next test
    }

    private static android.content.SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    private static Conversation single(String target) {
        return new Conversation(Conversation.ConversationType.Single, target);
    }

    /**
     * Set by open() and read by sendScreen(), so a send screen always belongs to the most recently
     * opened conversation.
     */
    private Activity chat;

    private RecyclerView open(Conversation conversation) {
        Intent intent = new Intent().putExtra("conversation", conversation).putExtra("conversationTitle", "chat");
        chat = Robolectric.buildActivity(ConversationActivity.class, intent).setup().get();
        // Idling lets the stored messages load into the list before it is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return chat.findViewById(R.id.msgRecyclerView);
    }

    private static RedpackageMessageContentViewHolder bubble(RecyclerView list, int position) {
        // The cast doubles as a check: a row that is not a red packet bubble fails with
        // ClassCastException.
        return (RedpackageMessageContentViewHolder) list.getChildViewHolder(TestBackend.row(list, position));
    }

    private static int color(RedpackageMessageContentViewHolder holder) {
        // Reads the fill colour of the bubble's background drawable, the value compared with
        // UNOPENED and OPENED.
        return ((GradientDrawable) holder.itemView.findViewById(R.id.audiohbleftlinear).getBackground()).getColor().getDefaultColor();
    }

    /** The open conversation's 发红包 menu item: the send screen it starts. */
    private RedpackageActivity sendScreen() {
        shadowOf(chat).clickMenuItem(R.id.redPacket);
        return Robolectric.buildActivity(RedpackageActivity.class, shadowOf(chat).getNextStartedActivity()).setup().get();
    }

    private static void payWith(String password) {
        // The password widget is a group whose child at index 1 is the editable field. No button
        // is pressed, and the tests go straight on to wait for the payment's result, so entering
        // the digits alone submits.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PayPasswordDialog);
        ((EditText) ((ViewGroup) dialog.findViewById(R.id.password)).getChildAt(1)).setText(password);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Taps the bubble and, when the receive dialog comes, opens it; answers the detail screen started. */
    private static GetRedbaomsgActivity tapAndOpen(RedpackageMessageContentViewHolder holder) {
        shadowOf(Looper.getMainLooper()).idle();
        // Resetting forgets earlier dialogs, so the awaited dialog must come from this tap.
        ShadowDialog.reset();
        holder.itemView.findViewById(R.id.audiohbleftlinear).performClick();
        TestBackend.await(() -> ShadowDialog.getLatestDialog() instanceof ReceiveRedPacketDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.openhb).performClick();
        return detail();
    }

    private static GetRedbaomsgActivity detail() {
        // The detail screen is built from the intent the app started, after its class is checked.
        Intent started = TestBackend.awaitStarted();
        assertEquals(GetRedbaomsgActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(GetRedbaomsgActivity.class, started).setup().get();
    }

    @Test
    public void sendSinglePacketWithCoverFromTheConversation() {
        RecyclerView list = open(single(bob));
        RedpackageActivity screen = sendScreen();
        // In a single chat the count row is hidden; the group test fills it in.
        assertEquals(View.GONE, screen.findViewById(R.id.llnum).getVisibility());

        screen.findViewById(R.id.llfm).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivity();
        // The cover screen is driven by hand: page 2 is chosen and used, and its result intent is
        // handed back to the send screen as the activity result.
        RedpackagefmActivity covers = Robolectric.buildActivity(RedpackagefmActivity.class, pick).setup().get();
        ((ViewPager) covers.findViewById(R.id.viewpager)).setCurrentItem(2);
        covers.findViewById(R.id.used).performClick();
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, shadowOf(covers).getResultIntent());

        ((EditText) screen.findViewById(R.id.money)).setText("12.5");
        // The total is shown with two decimals: 12.5 becomes 12.50.
        assertEquals("12.50", text(screen, R.id.allmoney));
        screen.findViewById(R.id.sendhb).performClick();
        payWith("123456");
        TestBackend.await(screen::isFinishing);

        // On the server, 100.00 - 12.50 = 87.50.
        assertEquals("87.50", TestBackend.balance(alice));
        TestBackend.await(() -> list.getAdapter().getItemCount() == 1);
        RedpackageMessageContentViewHolder holder = bubble(list, 0);
        assertEquals("恭喜发财，大吉大利", ((TextView) holder.itemView.findViewById(R.id.tvcontent)).getText().toString());
        assertEquals(UNOPENED, color(holder));
        JsonObject sent = JsonParser.parseString(((c.a.c.RedPacketMessageContent) ChatManager.Instance().getMessages(single(bob), 0, true, 10).get(0).content).json).getAsJsonObject();
        // The cover index stored in the message JSON is the page chosen above.
        assertEquals("2", sent.get("cover").getAsString());
    }

    @Test
    public void receiverOpensSinglePacketOnceAndSeesTheAmount() {
        // The arguments after the path are name/value pairs; this sends Bob 12.50 with no UI
        // involved.
        TestBackend.call(alice, "/redPacketSingle/add", "cover", "0", "remark", "新年快乐", "totalMoney", "12.50", "toUserId", bob, "payPassword", "123456");
        TestBackend.signIn(bob);
        RecyclerView list = open(single(alice));
        RedpackageMessageContentViewHolder holder = bubble(list, 0);
        assertEquals(UNOPENED, color(holder));

        GetRedbaomsgActivity detail = tapAndOpen(holder);
        assertEquals("新年快乐", text(ShadowDialog.getLatestDialog(), R.id.hbtype));
        assertEquals("Alice发的红包", text(ShadowDialog.getLatestDialog(), R.id.names));
        // Bob starts at 0.00, so the whole 12.50 has been credited by the time the detail screen
        // starts.
        assertEquals("12.50", TestBackend.balance(bob));
        assertEquals(OPENED, color(holder));
        assertEquals("12.50", text(detail, R.id.hbmoney));
        assertEquals("Alice发出的红包", text(detail, R.id.sendname));
        // The claimant row fills in after its own load, hence the wait.
        TestBackend.await(() -> text(detail, R.id.singlingqumoney).equals("12.50元"));
        assertEquals("Bob", text(detail, R.id.singnametext));

        // a second tap claims nothing: straight to the detail
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.reset();
        holder.itemView.findViewById(R.id.audiohbleftlinear).performClick();
        detail();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("12.50", TestBackend.balance(bob));
    }

    @Test
    public void groupPacketSplitAcrossClaimersSumsToTheTotal() {
        String carol = TestBackend.register("13800000083", "secret", "Carol");
        String dave = TestBackend.register("13800000084", "secret", "Dave");
        String eve = TestBackend.register("13800000085", "secret", "Eve");
        // The five-member group is made directly in the local store rather than through the UI.
        ImStore.createGroup("g1", "Team", "", alice, Arrays.asList(alice, bob, carol, dave, eve));
        Conversation group = new Conversation(Conversation.ConversationType.Group, "g1");

        open(group);
        RedpackageActivity screen = sendScreen();
        EditText num = screen.findViewById(R.id.num);
        num.setText("6000");
        // The count field caps its input: 6000 is rewritten to 5000.
        assertEquals("5000", num.getText().toString());
        num.setText("3");
        ((EditText) screen.findViewById(R.id.money)).setText("10");
        ((EditText) screen.findViewById(R.id.content)).setText("大家分");
        screen.findViewById(R.id.sendhb).performClick();
        payWith("123456");
        TestBackend.await(screen::isFinishing);
        // Only the total leaves the sender: 100.00 - 10 = 90.00.
        assertEquals("90.00", TestBackend.balance(alice));

        BigDecimal sum = BigDecimal.ZERO;
        for (String claimer : Arrays.asList(bob, carol, dave)) {
            TestBackend.signIn(claimer);
            RecyclerView list = open(group);
            GetRedbaomsgActivity detail = tapAndOpen(bubble(list, 0));
            // Each claimer starts at 0.00, so the amount on the detail screen must equal the new
            // balance.
            assertEquals(TestBackend.balance(claimer), text(detail, R.id.hbmoney));
            // redrawn, the bubble stays opened
            list.setItemAnimator(null);
            list.getAdapter().notifyItemChanged(0);
            assertEquals(OPENED, color(bubble(list, 0)));
            sum = sum.add(new BigDecimal(TestBackend.balance(claimer)));
        }
        // BigDecimal.equals also compares scale, so the shares must add up to exactly 10.00
        // written with two decimals, e.g. 3.21 + 4.50 + 2.29.
        assertEquals(new BigDecimal("10.00"), sum);

        // all taken: a late member sees the detail dialog and gets nothing
        TestBackend.signIn(eve);
        RedpackageMessageContentViewHolder late = bubble(open(group), 0);
        shadowOf(Looper.getMainLooper()).idle();
        late.itemView.findViewById(R.id.audiohbleftlinear).performClick();
        // The fourth tap on a three-way packet gets the detail dialog instead of the receive
        // dialog.
        TestBackend.await(() -> ShadowDialog.getLatestDialog() instanceof RedPacketDetailDialog);
        assertEquals("手慢了，红包派完了", text(ShadowDialog.getLatestDialog(), R.id.hbtype));
        assertEquals("0.00", TestBackend.balance(eve));

        // the sender's detail lists the three claims
        TestBackend.signIn(alice);
        RedpackageMessageContentViewHolder own = bubble(open(group), 0);
        // The sender's tap leads straight to the detail screen; no receive dialog is opened or
        // awaited.
        own.itemView.findViewById(R.id.audiohbleftlinear).performClick();
        GetRedbaomsgActivity detail = detail();
        assertEquals("已领取3个,一共3个红包,共10.00元", text(detail, R.id.hbnum));
        RecyclerView claims = detail.findViewById(R.id.recycle);
        // The claim rows load after the screen does, hence the wait for three.
        TestBackend.await(() -> claims.getAdapter().getItemCount() == 3);
    }

    @Test
    public void expiredPacketShowsTheDetailDialogAndIsNotPaid() {
        JsonObject sent = TestBackend.call(alice, "/redPacketSingle/add", "cover", "0", "remark", "", "totalMoney", "5", "toUserId", bob, "payPassword", "123456");
        // The id comes from the result object of the add answer; the server marks that packet
        // expired before Bob looks.
        TestBackend.server().expireRedPacket(sent.getAsJsonObject("result").get("id").getAsInt());
        TestBackend.signIn(bob);
        RedpackageMessageContentViewHolder holder = bubble(open(single(alice)), 0);
        shadowOf(Looper.getMainLooper()).idle();
        holder.itemView.findViewById(R.id.audiohbleftlinear).performClick();
        TestBackend.await(() -> ShadowDialog.getLatestDialog() instanceof RedPacketDetailDialog);
        assertEquals("该红包已超出领取时间,暂无法领取", text(ShadowDialog.getLatestDialog(), R.id.hbtype));
        assertEquals("0.00", TestBackend.balance(bob));
        // The sender's balance is asserted at 100.00, so the 5 paid on sending must be back.
        assertEquals("100.00", TestBackend.balance(alice));
    }

    @Test
    public void emptyAmountOrNoPayPasswordStopsBeforeAnyPost() {
        open(single(bob));
        RedpackageActivity screen = sendScreen();
        screen.findViewById(R.id.sendhb).performClick();
        // An empty amount stops at the toast, and no pay dialog has been shown.
        assertEquals("请输入红包金额", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        // With the flag off, sending asks the user to set a pay password instead of showing the
        // pay dialog.
        prefs().edit().putBoolean("ispass", false).commit();
        ((EditText) screen.findViewById(R.id.money)).setText("5");
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.sendhb).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(SetzhifupassActivity.class.getName(), next.getComponent().getClassName());
        // Type 0 is what the send screen passes when it sends the user off to set a password.
        assertEquals(0, next.getIntExtra("type", -1));
        assertEquals("100.00", TestBackend.balance(alice));
        // Nothing was sent: Alice's balance is unchanged and no message reached the conversation.
        assertTrue(ChatManager.Instance().getMessages(single(bob), 0, true, 10).isEmpty());
    }
}
