package com.velnozo.live;

import static com.velnozo.live.ShowScreen.idle;
import static com.velnozo.live.ShowScreen.open;
import static com.velnozo.live.ShowScreen.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.velnozo.live.api.ApiClient;
import com.velnozo.live.entity.*;
import com.velnozo.live.ui.activity.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

/** Each screen, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private static final String X = "com.velnozo.live.extra.";

    private static void untilShown(Activity activity, String text) {
        for (int i = 0; i < 150 && !shown(activity).contains(text); i++) {
            idle();
        }
        assertTrue(shown(activity), shown(activity).contains(text));
    }

    /** Taps the list row or the view that shows this text. */
    private static void tap(Activity activity, String text) {
        assertTrue(text, tap(activity.getWindow().getDecorView(), text));
        idle();
    }

    private static boolean tap(View view, String text) {
        for (int i = 0; view instanceof ListView && i < ((ListView) view).getCount(); i++) {
            if (text.equals(((ListView) view).getItemAtPosition(i))) {
                return ((ListView) view).performItemClick(null, i, 0);
            }
        }
        if (view instanceof TextView) {
            return text.contentEquals(((TextView) view).getText()) && view.performClick();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (tap(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    private static Intent started(Activity activity, Class<?> screen) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static Intent result(Activity activity, int code) {
        assertTrue(activity.isFinishing());
        assertEquals(code, shadowOf(activity).getResultCode());
        return shadowOf(activity).getResultIntent();
    }

    private static Order order(String number) {
        return ApiClient.service.getOrder(number).toBlocking().first();
    }

    private static Product product(int id) {
        return ApiClient.service.getProduct(id).toBlocking().first();
    }

    @Test
    public void inspirationReturnsTheTextOrThePattern() {
        Activity activity = open(InspirationActivity.class, "TEXT", "abc", "CATEGORY", new Gson().fromJson("{description: 'Warm'}", Tag.class)).get();
        assertEquals(3, ((EditText) activity.findViewById(R.id.text)).getSelectionStart());
        shadowOf(activity).clickMenuItem(R.id.action_pattern);
        tap(activity, "Confirm");
        assertEquals("Warm", result(activity, Activity.RESULT_OK).getStringExtra(X + "TEXT"));
        activity = open(InspirationActivity.class).get();
        assertNull(shadowOf(activity).getOptionsMenu().findItem(R.id.action_pattern));
        tap(activity, "Confirm");
        assertEquals("", result(activity, Activity.RESULT_OK).getStringExtra(X + "TEXT"));
    }

    @Test
    public void manageOrderListsTheRolesOrdersByStatus() {
        Activity activity = open(ManageOrderActivity.class, "MERCHANT", false, "STATUS", "shipment_confirmation").get();
        untilShown(activity, "My orders\nAwaiting payment\nAwaiting shipment\nShipped\nCompleted\n1003  ¥173.50\n1004  ¥45.50\n");
        assertTrue(((ViewGroup) activity.findViewById(R.id.tabs)).getChildAt(2).isSelected());
        tap(activity, "Awaiting shipment");
        untilShown(activity, "Completed\n1002  ¥45.50\n");
        tap(activity, "1002  ¥45.50");
        assertEquals("1002", started(activity, OrderDetailActivity.class).<Order>getParcelableExtra(X + "ORDER").number());
        untilShown(open(ManageOrderActivity.class).get(), "Orders received\nAwaiting payment\nAwaiting shipment\nShipped\nCompleted\n1001  ¥128.00\n");
    }

    @Test
    public void statusAndTabIndexAreInverse() {
        for (Order.Status status : Order.Status.values()) {
            assertEquals(status, ManageOrderActivity.indexToStatus(ManageOrderActivity.statusToIndex(status)));
        }
        assertEquals(Order.Status.payment_pending, ManageOrderActivity.indexToStatus(4));
    }

    @Test
    public void orderDetailShowsTheOrderAndTheTrackingOfItsShipment() {
        ActivityController<OrderDetailActivity> controller = open(OrderDetailActivity.class, "ORDER", order("1003"));
        untilShown(controller.get(), "Shipped\n1003\nArrived at depot\nHan Mei\n8 River Street\nTea cup  ¥128.00\nTeapot  ¥45.50\n\n¥173.50");
        assertEquals("¥173.50", ((TextView) controller.recreate().get().findViewById(R.id.total_amount)).getText().toString());
        untilShown(open(OrderDetailActivity.class, "ORDER", order("1004")).get(), "1004\nOut for delivery");
    }

    @Test
    public void productDetailShowsTheLoadedProductAndItsComments() {
        Activity activity = open(ProductDetailActivity.class, "PRODUCT_ID", 1, "SHOW_COMMENT", true, "COMMENT_ID", 2).get();
        untilShown(activity, "Tea cup\n¥128.00\nCeladon\nLovely glaze\n★ Well packed\n¥128.00\nEdit");
        assertEquals("Tea cup", activity.getTitle());
        untilShown(open(ProductDetailActivity.class, "ITEM", product(2)).get(), "Teapot\n¥45.50\nClay\n¥45.50\nEdit");
        assertNull(open(ProductDetailActivity.class).get().getFragmentManager().findFragmentById(R.id.container));
    }

    @Test
    public void productSlideMovesThroughTheProducts() {
        Activity activity = open(ProductSlideActivity.class, "ITEMS", new ArrayList<>(Arrays.asList(product(1), product(2), product(3))), "POSITION", 1).get();
        untilShown(activity, "Teapot\nTeapot\n¥45.50\nClay\nPrevious\nNext\n¥45.50");
        tap(activity, "Next");
        untilShown(activity, "Tea towel\nTea towel\n¥30.00\nLinen\nPrevious\nNext\n¥30.00");
    }

    @Test
    public void productSuccessSharesAddsAndViews() {
        Activity activity = open(ProductSuccessActivity.class, "ITEM", product(1)).get();
        tap(activity, "Share");
        assertEquals("Tea cup", shadowOf(activity).getNextStartedActivity().<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
        tap(activity, "View");
        assertEquals(1, started(activity, ProductDetailActivity.class).getIntExtra(X + "PRODUCT_ID", 0));
        tap(activity, "Add another");
        started(activity, EditProductActivity.class);
        assertTrue(activity.isFinishing());
    }

    private static Product save(String label, Object... extras) {
        Activity activity = open(EditProductActivity.class, extras).get();
        ((EditText) activity.findViewById(R.id.label)).setText(label);
        tap(activity, "Save");
        for (int i = 0; i < 150 && !activity.isFinishing(); i++) {
            idle();
        }
        return started(activity, ProductSuccessActivity.class).getParcelableExtra(X + "ITEM");
    }

    @Test
    public void editProductCreatesOrUpdatesThroughTheApi() {
        Product created = save("Tray");
        assertEquals(created.id(), save("Big tray", "ITEM", created).id());
        assertEquals("Big tray", product(created.id()).getLabel());
        Activity empty = open(EditProductActivity.class).get();
        tap(empty, "Save");
        assertEquals("Enter a label", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void manageProductListsOnAndOffSaleAndOpensTheSlide() {
        Activity activity = open(ManageProductActivity.class).get();
        untilShown(activity, "On sale\nOff sale\nTea cup\nTeapot\n");
        tap(activity, "Teapot");
        assertEquals(1, started(activity, ProductSlideActivity.class).getIntExtra(X + "POSITION", 0));
        tap(activity, "Off sale");
        untilShown(activity, "Off sale\nTea towel\n");
    }

    @Test
    public void newsListsTheTitlesInOneFragment() {
        ActivityController<NewsActivity> controller = open(NewsActivity.class);
        untilShown(controller.get(), "Spring tea sets\nFree shipping");
        assertEquals(1, controller.recreate().get().getFragmentManager().getFragments().size());
    }

    @Test
    public void pushCommentOpensItsProductWithTheCommentMarked() {
        Activity activity = open(PushCommentListActivity.class).get();
        untilShown(activity, "Lovely glaze\nWell packed\nPours cleanly");
        tap(activity, "Pours cleanly");
        Intent opened = started(activity, ProductDetailActivity.class);
        assertEquals(2, opened.getIntExtra(X + "PRODUCT_ID", 0));
        assertTrue(opened.getBooleanExtra(X + "SHOW_COMMENT", false));
        assertEquals(3, opened.getIntExtra(X + "COMMENT_ID", 0));
    }
}
