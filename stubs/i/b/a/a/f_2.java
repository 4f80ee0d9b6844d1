// Stand-in for the Play Billing client's billing flow parameters (shrunk name i.b.a.a.f_2), written for PurchaseManager.
package i.b.a.a;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;

/**
 * What to buy and how: a whether the product names its package, b obfuscated account id,
 * c product to replace, d purchase token of the replaced product, e obfuscated profile id,
 * f proration mode, g the products, h whether the VR purchase flow is asked for.
 */
public class f_2 {

    public boolean a;
    public String b;
    public String c;
    public String d;
    public String e;
    public int f;
    public ArrayList<SkuDetails> g;
    public boolean h;
}
