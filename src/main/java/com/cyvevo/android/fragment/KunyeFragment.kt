/*
 * Shows a fixed masthead page. The framework inflates the layout id passed to the Fragment
 * constructor, onViewCreated finds the WebView, and initWebView loads a hard-coded HTML fragment
 * into it. newInstance builds the fragment with a string stored under "kunyeUrl" in its arguments.
 */
package com.cyvevo.android.fragment

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.Fragment
import com.cyvevo.android.R

class KunyeFragment : Fragment(R.layout.aksamtvlib_fragment_kunye) {

    private lateinit var webView: WebView

    /**
     * view is the layout inflated from the constructor's layout id, so no onCreateView override is
     * needed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Has to precede initWebView, which uses this lateinit field.
        webView = view.findViewById(R.id.webViewKunye)
        initWebView()
    }

    private fun initWebView() {

        // Built as one concatenated string of bare HTML with no html, head or body tags; the HTML
        // parser wraps such markup in a document itself. Two list items sit inside HTML comments
        // and are not rendered. No style sheet is included, so the class attributes have no rules
        // to match. The only styling applied is the inline font-size:14px on the telephone lines.
        val data = "<div><ul class=\"head-sub\">" +
                "<li> <h4>YAYIN SAHİBİ</h4> <span>ÖRNEK HOLDİNG A.Ş.</span></li>" +
                "<li> <h4>GENEL YAYIN YÖNETMENİ</h4> <span>ALİ ÖRNEK </span></li>" +
                "<li> <h4>YAYIN KOORDİNATÖRÜ</h4> <span>VELİ DENEME</span></li>" +
                "<li><h4>YAYIN DANIŞMANI</h4><span>AYŞE ÖRNEK</span></li>" +
                "<li> <h4>HABER KOORDİNATÖRÜ</h4> <span>FATMA DENEME</span></li></ul></div>" +
                "<div class=\"col-6\"> <ul class=\"tr sub\">" +
                "<!--<li> <h4>HABER MÜDÜRÜ</h4> <span>CAN ÖRNEK </span></li>-->" +
                "<li> <h4>SORUMLU MÜDÜR<br>YAYIN SAHİBİ TEMSİLCİSİ</h4> <span>ELİF DENEME </span></li>" +
                "<li> <h4>EKONOMİ</h4> <span>EMRE ÖRNEK</span></li>" +
                "<li> <h4>MAGAZİN</h4> <span>ZEYNEP DENEME </span></li>" +
                "<!--<li> <h4>YURT HABERLER</h4> <span>BURAK ÖRNEK </span></li>-->" +
                "<li> <h4>SPOR</h4> <span>SELİN DENEME </span></li>" +
                "<li> <h4>ÖRNEK HOLDİNG ANKARA TEMSILCİSİ</h4> <span>MURAT ÖRNEK </span></li>" +
                "<li> <h4>ÖRNEK GAZETE ANKARA TEMSILCİSİ</h4> <span>DENİZ DENEME </span></li>" +
                " </ul></div>" +
                " <div class=\"col-6\"> <ul class=\"sub\"><li class=\"adres\">" +
                " <div class=\"padding-sm\"> <h4>GÖRSEL YÖNETMEN</h4> <span>OSMAN ÖRNEK</span><br><hr>" +
                " <h3>ÖRNEK REKLAM</h3><hr>" +
                "<h4>REKLAM GRUP BAŞKANI</h4><span>SEDA DENEME</span><br>" +
                "<h4 class=\"margin-top-sm\">Reklam Grup Kordinatörü</h4><span>KEREM ÖRNEK</span><br>" +
                "<h4 class=\"margin-top-sm\">REZERVASYON MÜDÜRÜ</h4><span>ECE DENEME</span><br><br>" +
                "<div class=\"margin-top-sm\">REKLAM PAZARLAMA: Tel: (0000) 000 00 00 Fax: 000 00 00<br>" +
                " REKLAM REZERVASYON: Tel:(0000)0000000 Fax:0000000</div>" +
                " </div></li> </ul></div>" +
                " <div class=\"col-12\"> <ul class=\"sub\"><li class=\"tc\"> <h4>İDARİ MERKEZ</h4>" +
                " <span>Örnek Adres 1 Tel:(0000)0000000Faks:(0000)0000000</span></li>" +
                "<li class=\"tc\"> <h4>BASILDIĞI YER</h4> <span>Deneme Matbaacılık A.Ş.</span></li>" +
                "<li class=\"tc\"> <h4>GENEL DAĞITIM</h4> <span>Deneme Lojistik A.Ş.</span></li>" +
                " </ul></div>" +
                "<div class=\"col-12 margin-top-md border padding-sm\">" +
                " <h4 class=\"tc\">MATBAALAR</h4> <hr>" +
                " <div class=\"row\"><div class=\"col-6\"> <h4>İSTANBUL</h4><div>Örnek Adres 2</div>" +
                "<div style=\"font-size:14px;\">Tel: (0000) 000 00 00</div></div>" +
                "<div class=\"col-6\"> <h4>ANKARA</h4><div>Örnek Adres 3</div>" +
                "<div style=\"font-size:14px;\">Tel: (0000) 000 00 00</div></div>" +
                "<div class=\"col-6\"> <h4>İZMİR</h4><div>Örnek Adres 4</div>" +
                "<div style=\"font-size:14px;\">Tel: (0000) 000 00 00</div></div>" +
                "<div class=\"col-6 margin-top-sm\"> <h4>ADANA</h4><div>Örnek Adres 5</div>" +
                "<div style=\"font-size:14px;\">Tel: (0000) 000 00 00</div></div>" +
                "<div class=\"col-6 margin-top-sm\"> <h4>TRABZON</h4><div>Örnek Adres 6</div>" +
                "<div style=\"font-size:14px;\">Tel: (0000) 000 00 00</div></div>" +
                "<div class=\"col-6 margin-top-sm\"> <h4>ANTALYA</h4><div>Örnek Adres 7</div>" +
                "<div style=\"font-size:14px;\">Tel: (0000) 000 00 00</div></div>" +
                " </div></div>" +
                "<div class=\"col-12\"> <ul class=\"sub\"><li class=\"tc\"> <h4>DAĞITIM </h4>" +
                " <span>Deneme Lojistik A.Ş. </span> <br>" +
                " ÖRNEK Gazetesi’nde yayımlanan bütün yazı, " +
                "HABER, fotoğraf, harita, illüstrasyon ve sair konuların her türlu¨ " +
                "telif hakkı Örnek Holding A.Ş.’ye aittir." +
                " İzin almadan kaynak gösterilerek iktibas edilemez.</li> </ul></div>"

        // The charset in the MIME type is what lets the Turkish letters decode correctly. Because
        // the encoding argument is not "base64", the string is handed over as text rather than
        // decoded from base64.
        webView.loadData(data, "text/html; charset=utf-8", "UTF-8")
    }

    companion object {
        /**
         * Lets Java callers write KunyeFragment.newInstance(...) without going through Companion.
         */
        @JvmStatic
        fun newInstance(kunyeUrl: String): KunyeFragment {
            val fragment = KunyeFragment()
            // Arguments set before the fragment is attached are kept by the framework and restored
            // when it recreates the fragment, unlike constructor parameters.
            val bundle = Bundle().apply {
                putString("kunyeUrl", kunyeUrl)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
