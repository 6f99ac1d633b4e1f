package com.velnozo.live;

import static com.velnozo.live.ShowScreen.idle;
import static com.velnozo.live.ShowScreen.open;
import static com.velnozo.live.ShowScreen.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.velnozo.live.api.ApiClient;
import com.velnozo.live.entity.*;
import com.velnozo.live.service.DatabaseService;
import com.velnozo.live.ui.activity.*;
import com.velnozo.live.ui.model.Region;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import payment.PaymentClient;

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
    public void payAsksForTheAddressThenPays() {
        Activity activity = open(PayActivity.class, "ORDER", order("1001")).get();
        untilShown(activity, "Li Lei\n1 Park Road\nPay\n¥128.00");
        tap(activity, "Pay");
        assertEquals("Choose an address first", ShadowToast.getTextOfLatestToast());
        tap(activity, "Li Lei\n1 Park Road");
        tap(activity, "Pay");
        assertFalse(activity.isFinishing());
        PaymentClient.setPaid(true);
        tap(activity, "Pay");
        PaymentClient.setPaid(false);
        assertEquals(12800, started(activity, PaySuccessActivity.class).getLongExtra(X + "NUMBER", 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void paySuccessShowsTheAddressAndTotal() {
        untilShown(open(PaySuccessActivity.class, "ADDRESS", order("1002").shipping(), "NUMBER", 4550L).get(), "Han Mei\n8 River Street\n¥45.50");
    }

    @Test
    public void photoChooserCropsThePickedPhotoAndReturnsIt() {
        int[] sizes = {1024, 480, 720};
        Activity activity = null;
        Intent crop = null;
        for (int type : new int[]{0, 2, 1}) {
            activity = open(PhotoChooserActivity.class, "TYPE", type).get();
            tap(activity, "Choose a photo");
            Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
            shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://images/7")));
            crop = shadowOf(activity).getNextStartedActivityForResult().intent;
            assertEquals(sizes[type], crop.getIntExtra("maxWidth", 0));
        }
        Uri output = crop.getParcelableExtra("output");
        assertTrue(output.getPath().matches(activity.getCacheDir() + "/[^/]+\\.jpg"));
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("output", output));
        ArrayList<Image> images = result(activity, Activity.RESULT_OK).getParcelableArrayListExtra(X + "ITEMS");
        assertEquals(output, images.get(0).localUri);
    }

    @Test
    public void productDetailShowsTheLoadedProductAndItsComments() {
        Activity activity = open(ProductDetailActivity.class, "PRODUCT_ID", 1, "SHOW_COMMENT", true, "COMMENT_ID", 2).get();
        untilShown(activity, "Tea cup\n¥128.00\nCeladon\nLovely glaze\n★ Well packed\n¥128.00\nEdit");
        assertEquals("Tea cup", activity.getTitle());
    }

    @Test
    public void productSlideMovesThroughTheProducts() {
        Activity activity = open(ProductSlideActivity.class, "ITEMS", new ArrayList<>(Arrays.asList(product(1), product(2), product(3))), "POSITION", 1).get();
        untilShown(activity, "Teapot\n¥45.50\nClay\nPrevious\nNext\n¥45.50");
        tap(activity, "Next");
        untilShown(activity, "Tea towel\n¥30.00\nLinen\nPrevious\nNext\n¥30.00");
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
        assertEquals(3, opened.getIntExtra(X + "COMMENT_ID", 0));
    }

    @Test
    public void regionListReturnsTheChosenPath() {
        Activity activity = open(RegionListActivity.class).get();
        Robolectric.buildService(DatabaseService.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create().startCommand(0, 1);
        untilShown(activity, "Zhejiang\nGuangdong");
        tap(activity, "Zhejiang");
        untilShown(activity, "Zhongguo Zhejiang\nHangzhou\nNingbo");
        tap(activity, "Hangzhou");
        activity.onBackPressed();
        untilShown(activity, "Zhongguo Zhejiang\nHangzhou\nNingbo");
        tap(activity, "Ningbo");
        untilShown(activity, "Haishu");
        tap(activity, "Haishu");
        ArrayList<Region> regions = result(activity, Activity.RESULT_OK).getParcelableArrayListExtra(X + "ITEMS");
        assertEquals("Zhongguo Zhejiang Ningbo Haishu", Region.join(regions, " "));
    }

    @Test
    public void regionJoinJoinsTheNames() {
        assertEquals("A / B", Region.join(Arrays.asList(new Region(2, 1, "A", ""), new Region(3, 2, "B", "")), " / "));
        assertEquals("", Region.join(new ArrayList<>(), " "));
    }
}
