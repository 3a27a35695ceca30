package com.mirilin.fog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galrera.framework.pay.InitPayConfig;
import com.mirilin.fog.activity.VipActivity;
import com.mirilin.fog.utils.ResponseUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 9: products from the server, the choice of product and pay type, and an order that stays unpaid. */
public class VipTest extends AppTestBase {

    @Test
    public void subscriptionPaysByAlipayAndStaysUnpaid() throws Exception {
        login();
        waitFor("pay config", () -> InitPayConfig.ALI_INIT_FLAG);
        VipActivity vip = start(VipActivity.class);
        View root = vip.getWindow().getDecorView();
        waitFor("products", () -> "开通月卡:18.0元".equals(text(root, R.id.tv_to_pay)));
        // WeChat Pay is off on the server: Alipay is the only way, already chosen
        assertEquals(View.GONE, root.findViewById(R.id.layout_weixin).getVisibility());
        assertTrue(root.findViewById(R.id.iv_pay_type_zhifubao).isSelected());

        clickRow(vip.findViewById(R.id.rv), 1, 0);
        assertEquals("开通连续包月:1.0元", text(root, R.id.tv_to_pay));
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_dyxy).getVisibility());
        click(vip, R.id.tv_to_pay);
        assertEquals("请先勾选相关协议", ShadowToast.getTextOfLatestToast());

        click(vip, R.id.cb);
        // a second tap within 2.5 s is ignored
        Thread.sleep(2600);
        click(vip, R.id.tv_to_pay);
        waitFor("order", () -> server.getOrders().size() == 1);
        Map<String, Object> order = server.getOrders().values().iterator().next();
        assertEquals("2", order.get("productId"));
        assertEquals("2", order.get("payType"));
        assertEquals(false, order.get("paid"));
        assertFalse(ResponseUtils.isVipUser());
    }
}
