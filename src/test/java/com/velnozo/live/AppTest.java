/*
 * Robolectric tests that open screens through ShowScreen.open, read them as lines through shown
 * and press matching views through walk. Screen data arrives asynchronously from
 * ApiClient.service, so checks poll: untilShown and save run idle up to 150 rounds, each draining
 * the main looper and pausing 40 ms, about six seconds at most. order and product fetch fixtures
 * from the same service by blocking, so tests can pass real objects as extras.
 */
package com.velnozo.live;

import static com.velnozo.live.ShowScreen.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.Gson;
import com.velnozo.live.api.ApiClient;
import com.velnozo.live.entity.*;
import com.velnozo.live.ui.activity.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import payment.PaymentClient;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * ShowScreen.open puts this prefix before every extra name, so extras read back from started
     * intents need it too.
     */
    private static final String X = "com.velnozo.live.extra.";

    /**
     * Uses contains rather than equals, so the expected text can be any run of whole lines; a
     * failure's message is the full screen text.
     */
    private static void untilShown(Activity activity, String text) {
        for (int i = 0; i < 150 && !shown(activity).contains(text); i++) {
            idle();
        }
        assertTrue(shown(activity), shown(activity).contains(text));
    }

    /**
     * walk is true only after a matching view or row ran a click listener; one idle then lets work
     * posted by that click run.
     */
    private static void tap(Activity activity, String text) {
        assertTrue(text, walk(activity.getWindow().getDecorView(), new StringBuilder(), text));
        idle();
    }

    /**
     * Each call takes the next recorded start, so successive calls check successive starts in
     * order.
     */
    private static Intent started(Activity activity, Class<?> screen) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static Order order(String number) {
        return ApiClient.service.getOrder(number).toBlocking().first();
    }

    private static Product product(int id) {
        return ApiClient.service.getProduct(id).toBlocking().first();
    }

    @Test
    public void inspirationReturnsThePattern() {
        // Gson reads this lenient JSON, with an unquoted key and single quotes, into a Tag; the
        // screen must return its description as the TEXT result.
        Activity activity = open(InspirationActivity.class, "CATEGORY", new Gson().fromJson("{description: 'Warm'}", Tag.class));
        shadowOf(activity).clickMenuItem(R.id.action_pattern);
        tap(activity, "Confirm");
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("Warm", shadowOf(activity).getResultIntent().getStringExtra(X + "TEXT"));
    }

    @Test
    public void manageOrderListsTheRolesOrdersByStatus() {
        Activity activity = open(ManageOrderActivity.class, "MERCHANT", false, "STATUS", "shipment_confirmation");
        // Rows appear as their items' toString, here the order number, two spaces and the
        // formatted total.
        untilShown(activity, "Shipped\nCompleted\n1003  ¥173.50\n1004  ¥45.50\n");
        tap(activity, "1004  ¥45.50");
        assertEquals("1004", started(activity, OrderDetailActivity.class).<Order>getParcelableExtra(X + "ORDER").number());
        untilShown(open(ManageOrderActivity.class), "Completed\n1001  ¥128.00\n");
    }

    @Test
    public void orderDetailShowsTheOrderAndTheTrackingOfItsShipment() {
        // The empty line before the total is a view whose text is empty, since walk writes a line
        // for every TextView.
        untilShown(open(OrderDetailActivity.class, "ORDER", order("1003")), "Shipped\n1003\nArrived at depot\nHan Mei\n8 River Street\nTea cup  ¥128.00\nTeapot  ¥45.50\n\n¥173.50");
        untilShown(open(OrderDetailActivity.class, "ORDER", order("1004")), "1004\nOut for delivery");
    }

    @Test
    public void payAsksForTheAddressThenPays() {
        Activity activity = open(PayActivity.class, "ORDER", order("1001"));
        untilShown(activity, "Li Lei\n1 Park Road\nPay\n¥128.00");
        // Paid is set first, so the toast proves a missing address stops payment even when payment
        // would succeed.
        PaymentClient.setPaid(true);
        tap(activity, "Pay");
        assertEquals("Choose an address first", ShadowToast.getTextOfLatestToast());
        PaymentClient.setPaid(false);
        tap(activity, "Li Lei\n1 Park Road");
        tap(activity, "Pay");
        assertFalse(activity.isFinishing());
        PaymentClient.setPaid(true);
        tap(activity, "Pay");
        // The success screen is built from the very intent Pay started, so it sees exactly the
        // extras Pay sent.
        untilShown(Robolectric.buildActivity(PaySuccessActivity.class, started(activity, PaySuccessActivity.class)).setup().get(), "Li Lei\n1 Park Road\n¥128.00");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void productDetailShowsTheLoadedProductAndItsComments() {
        untilShown(open(ProductDetailActivity.class, "PRODUCT_ID", 1, "SHOW_COMMENT", true, "COMMENT_ID", 2), "Tea cup\nTea cup\n¥128.00\nCeladon\nLovely glaze\n★ Well packed\n¥128.00\nEdit");
    }

    @Test
    public void productSlideMovesThroughTheProducts() {
        // The ArrayList takes open's Serializable branch; POSITION 1 starts on the second product,
        // and Next moves to the third.
        Activity activity = open(ProductSlideActivity.class, "ITEMS", new ArrayList<>(Arrays.asList(product(1), product(2), product(3))), "POSITION", 1);
        untilShown(activity, "Teapot\nTeapot\n¥45.50\nClay\nPrevious\nNext\n¥45.50");
        tap(activity, "Next");
        untilShown(activity, "Tea towel\nTea towel\n¥30.00\nLinen\nPrevious\nNext\n¥30.00");
    }

    @Test
    public void productSuccessSharesAddsAndViews() {
        Activity activity = open(ProductSuccessActivity.class, "ITEM", product(1));
        tap(activity, "Share");
        // The share start wraps the real intent in EXTRA_INTENT, as a chooser does, so the text is
        // read from the inner intent; started is not used, as this start names no app screen.
        assertEquals("Tea cup", shadowOf(activity).getNextStartedActivity().<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
        tap(activity, "View");
        assertEquals(1, started(activity, ProductDetailActivity.class).getIntExtra(X + "PRODUCT_ID", 0));
        tap(activity, "Add another");
        started(activity, EditProductActivity.class);
    }

    /**
     * The wait loop asserts nothing, so a screen that never finishes shows up as a failure in
     * started.
     */
    private static Product save(String label, Object... extras) {
        Activity activity = open(EditProductActivity.class, extras);
        ((EditText) activity.findViewById(R.id.label)).setText(label);
        tap(activity, "Save");
        for (int i = 0; i < 150 && !activity.isFinishing(); i++) {
            idle();
        }
        return started(activity, ProductSuccessActivity.class).getParcelableExtra(X + "ITEM");
    }

    @Test
    public void editProductSavesANewProductOffSaleAndUpdatesIt() {
        // The inner save creates Tray; passing that product as ITEM makes the outer save edit it
        // into Big tray, which the Off sale tab must then list.
        save("Big tray", "ITEM", save("Tray"));
        Activity list = open(ManageProductActivity.class);
        tap(list, "Off sale");
        untilShown(list, "Off sale\nTea towel\nBig tray\n");
        tap(open(EditProductActivity.class), "Save");
        assertEquals("Enter a label", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void manageProductListsThoseOnSaleAndOpensTheSlide() {
        Activity activity = open(ManageProductActivity.class);
        untilShown(activity, "On sale\nOff sale\nTea cup\nTeapot\n");
        tap(activity, "Teapot");
        assertEquals(1, started(activity, ProductSlideActivity.class).getIntExtra(X + "POSITION", 0));
    }

    @Test
    public void newsListsTheTitles() {
        untilShown(open(NewsActivity.class), "Spring tea sets\nFree shipping");
    }

    @Test
    public void pushCommentOpensItsProductWithTheCommentMarked() {
        Activity activity = open(PushCommentListActivity.class);
        untilShown(activity, "Lovely glaze\nWell packed\nPours cleanly");
        tap(activity, "Pours cleanly");
        Intent opened = started(activity, ProductDetailActivity.class);
        assertEquals(2, opened.getIntExtra(X + "PRODUCT_ID", 0));
        assertTrue(opened.getBooleanExtra(X + "SHOW_COMMENT", false));
        assertEquals(3, opened.getIntExtra(X + "COMMENT_ID", 0));
    }
}
