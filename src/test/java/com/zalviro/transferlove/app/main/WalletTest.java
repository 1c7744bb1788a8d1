/*
 * Tests the wallet screens against the in-process server for a signed-in account. Each test sets
 * server-side state directly (balance, pay password, config, records), opens the screens as a user
 * would, and checks both what is shown and what the server stored, often by calling its list
 * endpoints directly. The helpers at the end build the next started screen from its intent, click
 * with the main looper idled on both sides, read private fields by reflection, and reload a screen
 * by cycling its controller through pause, stop, restart, start and resume. Because answers arrive
 * on OkHttp threads, each check either awaits a condition or waits for every pending answer.
 */
package com.zalviro.transferlove.app.main;

import static com.zalviro.transferlove.app.TestBackend.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.inputmethodservice.KeyboardView;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.kit.contact.SetzhifupassActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lqr.imagepicker.ImagePicker;
import com.lqr.imagepicker.bean.ImageItem;
import com.lqr.imagepicker.ui.ImageGridActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.zalviro.transferlove.R;
import com.zalviro.transferlove.app.ApiClient;
import com.zalviro.transferlove.app.TestBackend;
import com.zalviro.transferlove.app.view.PasswordDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The wallet, from the hub (MeFragment's 钱包 row starts it with a plain Intent): recharge, transfer, withdraw, cards, addresses. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    /**
     * A card number whose last four digits (1234) appear in the masked list row.
     */
    private static final String CARD = "6222020000001234";
    /**
     * The application context, whose config preferences hold the pay-password flag.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * User id of the signed-in account, used for server calls and checks on the server's side.
     */
    private String me;

    @Before
    public void setUp() {
        TestBackend.start();
        me = TestBackend.register("13800000001", "secret", "Alice");
        TestBackend.signIn(me);
        // What login leaves behind (AppHolder fills these from the config and the wallet).
        ApiClient.userName = "";
        // The 10 here is the minimum the withdraw screen enforces;
        // withdrawBelowMinimumOrAboveBalanceIsRefusedBeforeSending expects it in its toast.
        ApiClient.minWithdraw = "10";
        ApiClient.maxWithdraw = "50000";
    }

    @After
    public void settle() {
        TestBackend.awaitAnswers(); // answers still on their way would land in the next test
    }

    @Test
    public void rechargeFromAmountToSubmittedOrderAndApprovedBalance() throws Exception {
        // Kept as a controller so the hub can be cycled later to reload the balance and the
        // details list.
        ActivityController<MoneypackageActivity> hub = Robolectric.buildActivity(MoneypackageActivity.class).setup();
        ChongzhiActivity amount = open(hub.get(), R.id.chongzhi, ChongzhiActivity.class).get();
        // Keys go through the number keyboard's listener, the same route a tap on the keyboard
        // takes.
        press(amount, '1', '0', '0');
        assertEquals("100", text(amount, R.id.edtext));
        click(amount, R.id.congzhi);
        CreatOrderActivity order = next(CreatOrderActivity.class).get();
        assertEquals("100", text(order, R.id.nums));
        assertEquals("TQ7xk2Lw9mZp4RsD3vYhN8cJb6aUe1GfXo", text(order, R.id.address));

        // The upload row starts the image picker; the test answers it with a picked image item.
        click(order, R.id.uimgs);
        Intent pick = shadowOf(order).getNextStartedActivity();
        assertEquals(ImageGridActivity.class.getName(), pick.getComponent().getClassName());
        // A three-byte temporary file is enough to be uploaded as the voucher.
        File voucher = File.createTempFile("voucher", ".jpg");
        Files.write(voucher.toPath(), new byte[]{1, 2, 3});
        ImageItem item = new ImageItem();
        item.path = voucher.getPath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        shadowOf(order).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        click(order, R.id.tijiao);
        PaysuccessActivity done = next(PaysuccessActivity.class).get();
        // The screen fills its status from an answer, so the test waits for it.
        TestBackend.await(() -> "审核中".equals(text(done, R.id.tijiao)));

        // The order id travels as a string extra, so it is parsed before the server reviews the
        // order with approval.
        TestBackend.server().reviewRecharge(Integer.parseInt(order.getIntent().getStringExtra("id")), true, "");
        // Cycling the hub through restart reloads it, which is how it picks up the approved
        // balance.
        hub.pause().stop().restart().start().resume();
        // The balance is shown with two decimals, 100 becoming "100.00", and the approved order
        // appears as one detail row.
        TestBackend.await(() -> "100.00".equals(text(hub.get(), R.id.balance)));
        RecyclerView details = hub.get().findViewById(R.id.recycle);
        TestBackend.await(() -> details.getAdapter().getItemCount() == 1);
    }

    @Test
    public void transferToAnotherUserMovesMoneyAndShowsInPayeeReceipts() {
        String payee = TestBackend.register("13800000002", "secret", "Bob");
        TestBackend.server().setBalance(me, "100");
        TestBackend.server().setPayPassword(me, "123456");
        // Without this flag the transfer asks for a pay password to be set first, as
        // transferWithoutPayPasswordLeadsToSettingOne shows.
        payPasswordSet();
        // DiscoveryFragment's scan opens PaymentActivity with the scanned user id.
        PaymentActivity pay = Robolectric.buildActivity(PaymentActivity.class,
                new Intent(app, PaymentActivity.class).putExtra("userid", payee)).setup().get();
        // The payee's name is followed by the mobile masked in the middle.
        assertEquals("转账给：Bob(138****0002)", text(pay, R.id.names));
        type(pay, R.id.money, "12.345");
        // The amount field keeps two decimals by cutting the rest: 12.345 becomes 12.34, not
        // 12.35.
        assertEquals("12.34", text(pay, R.id.money));
        type(pay, R.id.remarks, "午饭");
        click(pay, R.id.zhuanzhang);
        // The transfer asks for the pay password in a dialog; filling it sends the transfer.
        enterPayPassword("123456");
        TestBackend.await(pay::isFinishing);
        // 100 − 12.34 = 87.66 on the payer's side and 12.34 on the payee's side, as the server
        // reports them.
        assertEquals("87.66", TestBackend.balance(me));
        assertEquals("12.34", TestBackend.balance(payee));

        // Switching the saved session to the payee lets the receiving side be checked in the same
        // test.
        TestBackend.signIn(payee);
        MoneypackageActivity hub = Robolectric.buildActivity(MoneypackageActivity.class).setup().get();
        TransferActivity own = open(hub, R.id.shoukuan, TransferActivity.class).get();
        // The QR image is set only after an answer, so a non-null drawable shows it has loaded.
        TestBackend.await(() -> ((ImageView) own.findViewById(R.id.imgs)).getDrawable() != null); // the QR code
        SkJiluActivity receipts = open(own, R.id.llsk, SkJiluActivity.class).get();
        RecyclerView list = receipts.findViewById(R.id.recycle);
        TestBackend.await(() -> list.getAdapter().getItemCount() == 1);
        View row = row(list, 0);
        // The receipt row names the payer, shows the amount with a plus sign and shows the remark
        // with its prefix.
        assertEquals("来自Alice的转账", text(row, R.id.name));
        assertEquals("+12.34", text(row, R.id.money));
        assertEquals("备注:午饭", text(row, R.id.remarks));
    }

    @Test
    public void receiptsLoadMoreAskedTwiceWhileWaitingAddsTheNextPageOnce() {
        String payer = TestBackend.register("13800000002", "secret", "Bob");
        TestBackend.server().setBalance(payer, "100");
        TestBackend.server().setPayPassword(payer, "123456");
        // Sixteen transfers of 1 from Bob give one more receipt than the first page of 15 holds.
        for (int i = 0; i < 16; i++) {
            TestBackend.call(payer, "/transfer/add", "toUserId", me, "money", "1", "payPassword", "123456");
        }
        SkJiluActivity receipts = Robolectric.buildActivity(SkJiluActivity.class).setup().get();
        RecyclerView list = receipts.findViewById(R.id.recycle);
        TestBackend.await(() -> list.getAdapter().getItemCount() == 15);
        // the spinner closes at once, so a second pull-up comes before the first page answers
        SmartRefreshLayout refresh = receipts.findViewById(R.id.refresh);
        // The listener is read from SmartRefreshLayout's private field, so it can be called twice
        // before the first answer arrives.
        OnLoadMoreListener loadMore = (OnLoadMoreListener) field(refresh, "mLoadMoreListener");
        loadMore.onLoadMore(refresh);
        loadMore.onLoadMore(refresh);
        // Waits until both requests are answered and handled on the main looper.
        TestBackend.awaitAnswers();
        // 16 rather than 17: the second call, made while the first was waiting, added no rows
        // again.
        assertEquals(16, list.getAdapter().getItemCount());
    }

    @Test
    public void transferWithoutPayPasswordLeadsToSettingOne() {
        String payee = TestBackend.register("13800000002", "secret", "Bob");
        PaymentActivity pay = Robolectric.buildActivity(PaymentActivity.class,
                new Intent(app, PaymentActivity.class).putExtra("userid", payee)).setup().get();
        type(pay, R.id.money, "5");
        click(pay, R.id.zhuanzhang);
        // With no pay-password flag saved, a dialog appears whose positive button leads to setting
        // a password.
        confirm();
        assertEquals(SetzhifupassActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withdrawToChosenCardSendsItsNumberAndLowersBalance() {
        TestBackend.server().setBalance(me, "100");
        TestBackend.server().setPayPassword(me, "123456");
        payPasswordSet();
        // The card is added through the server with bankId 1; the picked card's bank name is shown
        // afterwards.
        addCard(CARD);
        TixianBankActivity withdraw = withdrawScreen().get();
        pickCard(withdraw);
        assertEquals("中国工商银行", text(withdraw, R.id.names));
        type(withdraw, R.id.money, "30");
        // On this screen R.id.chongzhi is the submit button.
        click(withdraw, R.id.chongzhi);
        enterPayPassword("123456");
        TestBackend.await(withdraw::isFinishing);
        // 100 − 30 leaves "70.00".
        assertEquals("70.00", TestBackend.balance(me));
        // The first withdraw record holds the card number as its address, and the holder and bank
        // name as its remark.
        JsonObject sent = list("/withdraw/list").get(0).getAsJsonObject();
        assertEquals(CARD, sent.get("address").getAsString());
        assertEquals("Alice 中国工商银行", sent.get("remark").getAsString());
    }

    @Test
    public void withdrawBelowMinimumOrAboveBalanceIsRefusedBeforeSending() {
        TestBackend.server().setBalance(me, "100");
        TestBackend.server().setPayPassword(me, "123456");
        TestBackend.server().setConfig("cashMinMoney", "1"); // the server alone would take 5
        payPasswordSet();
        // Kept as a controller so the screen can be cycled after a card is added.
        ActivityController<TixianBankActivity> screen = withdrawScreen();
        TixianBankActivity withdraw = screen.get();
        // No card yet: the dialog leads to the card list.
        click(withdraw, R.id.llyhk);
        confirm();
        Intent cards = shadowOf(withdraw).getNextStartedActivity();
        assertEquals(MybankActivity.class.getName(), cards.getComponent().getClassName());
        assertEquals(0, cards.getIntExtra("type", -1));
        addCard(CARD);
        // Cycling the screen reloads its card list, which now holds the card added through the
        // server.
        screen.pause().stop().restart().start().resume();
        pickCard(withdraw);

        type(withdraw, R.id.money, "5");
        click(withdraw, R.id.chongzhi);
        // 5 is below the screen's own minimum of 10, so it refuses before asking for the pay
        // password; the server config alone would allow 5.
        assertEquals("提现金额不能少于10", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof PasswordDialog);
        // More than the balance can't be typed: the field keeps to the balance.
        type(withdraw, R.id.money, "150");
        assertEquals("100", text(withdraw, R.id.money));
    }

    @Test
    public void addEditAndDeleteBankCard() {
        ActivityController<MybankActivity> mine = Robolectric.buildActivity(MybankActivity.class,
                new Intent(app, MybankActivity.class).putExtra("type", 0)).setup();
        AddbankActivity add = open(mine.get(), R.id.addbank, AddbankActivity.class).get();
        // The bank dialog needs the bank list, which loads from an answer; the private field is
        // polled until it fills.
        TestBackend.await(() -> !((List<?>) field(add, "bankList")).isEmpty());
        click(add, R.id.llyhk);
        // Row 1 of the bank dialog is picked, and its name shows on the form.
        row(dialogList(), 1).performClick();
        assertEquals("中国建设银行", text(add, R.id.names));
        type(add, R.id.etname, "Alice");
        type(add, R.id.cardnum, CARD);
        click(add, R.id.tijiao);
        TestBackend.await(add::isFinishing);

        // After a reload the card shows masked, with only its last four digits.
        RecyclerView cards = reload(mine, R.id.bankRecycle, 1);
        assertEquals("****  ****  ****1234", text(row(cards, 0), R.id.nums));
        // Tapping a card opens the same add screen filled for editing.
        row(cards, 0).performClick();
        AddbankActivity edit = next(AddbankActivity.class).get();
        assertEquals(CARD, text(edit, R.id.cardnum));
        type(edit, R.id.etname, "Alice"); // ApiClient.userName is filled at the next sign-in
        type(edit, R.id.cardnum, "6222020000005678");
        click(edit, R.id.tijiao);
        TestBackend.await(edit::isFinishing);
        // The server now holds the new number under the same bank.
        JsonObject card = list("/userBank/list").get(0).getAsJsonObject();
        assertEquals("6222020000005678", card.get("card").getAsString());
        assertEquals("中国建设银行", card.get("bankName").getAsString());

        RecyclerView edited = reload(mine, R.id.bankRecycle, 1);
        // The row may still show the old number until the reload's answer lands, hence the wait.
        TestBackend.await(() -> text(row(edited, 0), R.id.nums).endsWith("5678"));
        row(edited, 0).performClick();
        AddbankActivity delete = next(AddbankActivity.class).get();
        // On the edit screen the R.id.invite menu item deletes the card.
        shadowOf(delete).clickMenuItem(R.id.invite);
        TestBackend.await(delete::isFinishing);
        reload(mine, R.id.bankRecycle, 0);
        assertEquals(0, list("/userBank/list").size());
    }

    @Test
    public void bindAlipay() {
        ActivityController<MybankActivity> mine = Robolectric.buildActivity(MybankActivity.class,
                new Intent(app, MybankActivity.class).putExtra("type", 0)).setup();
        AddzfbActivity bind = open(mine.get(), R.id.addzfb, AddzfbActivity.class).get();
        type(bind, R.id.etname, "Alice");
        type(bind, R.id.cardnum, "alice@example.com");
        click(bind, R.id.tijiao);
        TestBackend.await(bind::isFinishing);
        assertEquals("支付宝绑定成功", ShadowToast.getTextOfLatestToast());

        // The Alipay account is masked like a card, showing its last four characters (".com").
        RecyclerView accounts = reload(mine, R.id.zfbRecycle, 1);
        assertEquals("****  ****  ****.com", text(row(accounts, 0), R.id.nums));
        // With one account bound, the add row is hidden.
        assertEquals(View.GONE, mine.get().findViewById(R.id.addzfb).getVisibility());
        // Tapping the account opens the bind screen filled with it for editing.
        row(accounts, 0).performClick();
        AddzfbActivity edit = next(AddzfbActivity.class).get();
        assertEquals("alice@example.com", text(edit, R.id.cardnum));
    }

    @Test
    public void bindAndDeleteAddress() {
        MoneypackageActivity hub = Robolectric.buildActivity(MoneypackageActivity.class).setup().get();
        UaddressmanageActivity addresses = open(hub, R.id.dizhi, UaddressmanageActivity.class).get();
        // the screen's first (empty) list load must land before the bind, or it would clear the bound row
        TestBackend.awaitAnswers();
        type(addresses, R.id.et_dizhi, "TAddr0001");
        click(addresses, R.id.bindu);
        RecyclerView list = addresses.findViewById(R.id.recycle);
        TestBackend.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("TAddr0001", list("/userAddress/list").get(0).getAsJsonObject().get("address").getAsString());
        // Each row's trash icon deletes its address, on the server and in the list.
        row(list, 0).findViewById(R.id.trash).performClick();
        TestBackend.await(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(0, list("/userAddress/list").size());
    }

    @Test
    public void recordsScreensOpenTheirDetailScreens() {
        TestBackend.server().setBalance(me, "100");
        TestBackend.server().setPayPassword(me, "123456");
        // One recharge order stays open at 20, and one of 30 is submitted with a voucher, so the
        // two rows open different screens.
        String open = TestBackend.call(me, "/recharge/add", "money", "20").getAsJsonObject("result").get("id").getAsString();
        String sent = TestBackend.call(me, "/recharge/add", "money", "30").getAsJsonObject("result").get("id").getAsString();
        TestBackend.call(me, "/recharge/submit", "id", sent, "voucher", "v.jpg");
        addCard(CARD);
        // A withdrawal of 12.5 is refused by the reviewer with a reason, which the detail screen
        // must show.
        int withdrawal = TestBackend.call(me, "/withdraw/add", "money", "12.5", "name", "Alice", "card", CARD, "bankType", "x",
                "payPassword", "123456").getAsJsonObject("result").get("id").getAsInt();
        TestBackend.server().reviewWithdraw(withdrawal, false, "卡号有误");

        MoneypackageActivity hub = Robolectric.buildActivity(MoneypackageActivity.class).setup().get();
        ChongzhiActivity recharge = open(hub, R.id.chongzhi, ChongzhiActivity.class).get();
        // On the amount screen the R.id.invite menu item opens the recharge records.
        shadowOf(recharge).clickMenuItem(R.id.invite);
        CzjiluActivity recharges = next(CzjiluActivity.class).get();
        RecyclerView list = recharges.findViewById(R.id.recycle);
        TestBackend.await(() -> list.getAdapter().getItemCount() == 2);
        row(list, 0).performClick(); // newest first: the submitted order
        // The submitted order opens the status screen with its id.
        assertEquals(sent, next(PaysuccessActivity.class).get().getIntent().getStringExtra("id"));
        row(list, 1).performClick();
        CreatOrderActivity order = next(CreatOrderActivity.class).get();
        assertEquals(open, order.getIntent().getStringExtra("id"));
        // The open order opens the order screen with its id, and its amount is shown as "20.0".
        assertEquals("20.0", text(order, R.id.nums));

        TixianBankActivity withdraw = open(hub, R.id.tixian, TixianBankActivity.class).get();
        // On the withdraw screen R.id.invite likewise opens the withdraw records.
        shadowOf(withdraw).clickMenuItem(R.id.invite);
        TxjiluActivity withdrawals = next(TxjiluActivity.class).get();
        RecyclerView rows = withdrawals.findViewById(R.id.recycle);
        TestBackend.await(() -> rows.getAdapter().getItemCount() == 1);
        // Withdrawals are listed with a minus sign.
        assertEquals("-12.5", text(row(rows, 0), R.id.money));
        row(rows, 0).performClick();
        TixianmsgActivity detail = next(TixianmsgActivity.class).get();
        // The detail screen loads its status from an answer; a refused withdrawal also shows the
        // reason row.
        TestBackend.await(() -> "提现失败".equals(text(detail, R.id.zt)));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.llyuanyin).getVisibility());
        assertEquals("卡号有误", text(detail, R.id.tvyuanyin));
    }

    // ---- helpers ----

    /** SetzhifupassActivity leaves this flag once a pay password is set. */
    private void payPasswordSet() {
        // Written straight into the config preferences, where the payment and withdraw screens
        // look for it.
        app.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putBoolean("ispass", true).commit();
    }

    /** The positive button of the DialogHelper.showDialog dialog. */
    private static void confirm() {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idled so the button's action, such as starting a screen, has run before the caller
        // checks it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void addCard(String card) {
        // An empty id makes the save create a new card with bankId 1; code 0 in the envelope means
        // it was saved.
        assertEquals(0, TestBackend.call(me, "/userBank/save", "id", "", "bankId", "1", "cardName", "Alice", "card", card).get("code").getAsInt());
    }

    private JsonArray list(String path) {
        // The first page of 15, read straight from the server to check what a screen sent.
        return TestBackend.call(me, path, "page", "1", "limit", "15").getAsJsonObject("result").getAsJsonArray("data");
    }

    private ActivityController<TixianBankActivity> withdrawScreen() {
        // The hub passes its shown balance to the withdraw screen, so the balance has to be loaded
        // before the click.
        MoneypackageActivity hub = Robolectric.buildActivity(MoneypackageActivity.class).setup().get();
        TestBackend.await(() -> "100.00".equals(text(hub, R.id.balance)));
        ActivityController<TixianBankActivity> screen = open(hub, R.id.tixian, TixianBankActivity.class);
        // The withdraw screen gets the balance as "100.00" in the "mymoney" extra, and caps
        // amounts at it.
        assertEquals("100.00", screen.get().getIntent().getStringExtra("mymoney"));
        return screen;
    }

    /** Picks the first card, once the card list has loaded. */
    private void pickCard(TixianBankActivity withdraw) {
        // The card dialog only lists cards after they have loaded; the private list is polled
        // until it fills.
        TestBackend.await(() -> !((List<?>) field(withdraw, "bankCards")).isEmpty());
        click(withdraw, R.id.llyhk);
        row(dialogList(), 0).performClick();
        // The picked card's number is shown on the withdraw screen.
        assertEquals(CARD, text(withdraw, R.id.yhktype));
    }

    private RecyclerView dialogList() {
        return ShadowDialog.getLatestDialog().findViewById(R.id.recycle);
    }

    private void enterPayPassword(String password) {
        // The pay password box is a view group; child 1 is the EditText that takes the digits.
        ViewGroup box = ShadowDialog.getLatestDialog().findViewById(R.id.password);
        ((EditText) box.getChildAt(1)).setText(password);
        // Setting all digits at once completes the password; idling lets the dialog send the
        // request.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses keys of the screen's number keyboard (keyboard_view). */
    private void press(Activity activity, char... keys) throws Exception {
        // KeyboardView's listener getter is not public, so reflection is used to reach the
        // screen's own listener.
        Method getListener = KeyboardView.class.getDeclaredMethod("getOnKeyboardActionListener");
        getListener.setAccessible(true);
        KeyboardView.OnKeyboardActionListener listener = (KeyboardView.OnKeyboardActionListener) getListener.invoke(activity.findViewById(R.id.keyboard_view));
        for (char key : keys) {
            // Each character is passed as its own code, '1' being 49, both as the primary code and
            // in the codes array.
            listener.onKey(key, new int[]{key});
        }
    }

    private RecyclerView reload(ActivityController<?> controller, int listId, int count) {
        // Cycling through restart reloads the screen's lists, as coming back to it would.
        controller.pause().stop().restart().start().resume();
        RecyclerView list = controller.get().findViewById(listId);
        // Waits for the reloaded list to reach the expected count, 0 included, so an answer still
        // on its way can't pass for the reload.
        TestBackend.await(() -> list.getAdapter().getItemCount() == count);
        return list;
    }

    /** Clicks a view that starts a screen and builds the started screen. */
    private <T extends Activity> ActivityController<T> open(Activity from, int id, Class<T> screen) {
        click(from, id);
        return next(screen);
    }

    /** The screen started next (waits for it). */
    private <T extends Activity> ActivityController<T> next(Class<T> screen) {
        // Fails if the next started screen is of another class, then builds it from that intent so
        // its extras arrive as sent.
        Intent intent = TestBackend.awaitStarted();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup();
    }

    private static Object field(Object target, String name) {
        try {
            // Looks only at the object's own class, so a field declared in a superclass is not
            // found and fails the test.
            Field f = target.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(target);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void click(Activity activity, int id) {
        // Idling first lets earlier answers and posted work land before the click, and idling
        // after runs what the click posted; unlike TestBackend.click it returns nothing.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
