/*
 * Shows a fixed list of song titles. When one is tapped and a network connection is present, it
 * opens GeetPlayerActivity with that song's stream URL and title. onActivityCreated fills an
 * insertion-ordered map from title to URL and gives its keys to an ArrayAdapter, so a row's
 * position is also that entry's position in the map. onListItemClick relies on this shared order
 * to turn the tapped position back into the matching title and URL. Without a connection it shows
 * a Snackbar instead of starting the player.
 */
package com.ts.rss.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.ts.rss.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * A simple {@link ListFragment} subclass listing songs.
 * Use the {@link GeetFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class GeetFragment extends ListFragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    /**
     * newInstance stores the two strings in the arguments Bundle under these keys, and onCreate
     * reads them back under the same keys.
     */
    private static final String ARG_PARAM2 = "param2";

    /**
     * These copy the factory arguments and stay null when the fragment was created without
     * arguments.
     */
    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    /**
     * Maps each song title to its stream URL in insertion order; it is null until
     * onActivityCreated builds it, and onListItemClick reads it without a null check.
     */
    LinkedHashMap<String, String> playListMap=null;

    /**
     * The framework recreates fragments through this no-argument constructor, which is why
     * newInstance passes values through setArguments instead of constructor parameters.
     */
    public GeetFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment GeetFragment.
     */
    public static GeetFragment newInstance(String param1, String param2) {
        GeetFragment fragment = new GeetFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        // The framework keeps the arguments Bundle and hands it back after the fragment is
        // recreated, for example on rotation, which plain fields would not survive.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null when the fragment was built with the bare constructor instead of
        // newInstance, and then both fields stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

    }

    /**
     * ListFragment expects the inflated layout to contain a ListView with id android:id/list;
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_geet, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The map is rebuilt each time the host activity is created, so the rows always come from
        // the puts below, in the order of the put calls.
        playListMap=new LinkedHashMap<String, String>();
        playListMap.put("Man mast fakiri dhari hai", "http://www.geetganga.org/files/audio/Man%20mast%20fakiri%20dhari%20hai.mp3");
        playListMap.put("Ekaatmata Stotra", "http://www.geetganga.org/files/audio/Ekaatmata_Stotra.mp3");
        playListMap.put("Utho Jawan Desh Ki Vasundhara Pukarti", "http://www.geetganga.org/files/audio/Utho_jawan_desh_ki_vasundhara_pukarti.mp3");
        playListMap.put("Ek Saath UccharKare", "http://www.geetganga.org/files/audio/Ek_saath_ucchar_kare.mp3");
        playListMap.put("vyakti vyakti mai jagaye", "http://www.geetganga.org/files/audio/vyakti-vyakti-mai-jagaye.mp3");
        playListMap.put("Jaago Hindu Veer Shatru Ne", "http://www.geetganga.org/files/audio/Jaago%20Hindu%20Veer%20Shatru%20Ne.mp3");
        playListMap.put("Vandemataram Anand Math", "http://www.geetganga.org/files/audio/vandemataram_anand_math.mp3");
        playListMap.put("Dhyeya Maarg Par Chale Veer To", "http://www.geetganga.org/files/audio/Dhyeya%20Maarg%20Par%20Chale%20Veer%20To.mp3");
        playListMap.put("MangalBhavan", "http://www.geetganga.org/files/audio/MangalBhavan.mp3");
        playListMap.put("Ek Desh Ek Jati", "http://www.geetganga.org/files/audio/Ek%20Desh%20Ek%20Jati.mp3");
        playListMap.put("Lok Man Sanskaar Karnaa", "http://www.geetganga.org/files/audio/Lok_man_sanskaar_karnaa_0.mp3");
        playListMap.put("Raksha Ka Yeh Bandhan Baandhe", "http://www.geetganga.org/files/audio/raksha_ka_yeh_bandhan_baandhe.mp3");
        playListMap.put("Sat Sat Naman Bharat Boomi Ko", "http://www.geetganga.org/files/audio/Sat%20Sat%20Naman%20Bharat%20Boomi%20Ko.mp3");
        playListMap.put("Dey Mandir Ki Disha Me", "http://www.geetganga.org/files/audio/Dey%20Mandir%20Ki%20Disha%20Me.mp3");
        playListMap.put("Vande Maa Taram", "http://www.geetganga.org/files/audio/Track%2034.MP3");
        playListMap.put("Jab Tak Suraj Chand Chamak Te", "http://www.geetganga.org/files/audio/Track%2043.MP3");
        playListMap.put("Jyoti Jalaa Nij Praan Ki", "http://www.geetganga.org/files/audio/Jyoti_jalaa_nij_praan_ki_0.mp3");
        // This title was already put above, so this put only overwrites its URL with the same
        // value; a LinkedHashMap keeps a re-put key at its first position, so the title shows as
        // one row.
        playListMap.put("vyakti vyakti mai jagaye", "http://www.geetganga.org/files/audio/vyakti-vyakti-mai-jagaye.mp3");
        playListMap.put("Hindu Hindu Ek Rahe", "http://www.geetganga.org/files/audio/Hindu_hindu_ek_rahe_0.mp3");
        playListMap.put("Hindustan mein hindu chetna rashtra chetna", "http://www.geetganga.org/files/audio/Hindustan_mein_hindu_chetna_rashtra_chetna_0.mp3");
        playListMap.put("Hindu Rashtra Sanghatakam", "http://www.geetganga.org/files/audio/Hindu_rashtra_sanghatakam_0.mp3");
        playListMap.put("Hai Vahi Purusharthi", "http://www.geetganga.org/files/audio/Hai_vahi_purusharthi.mp3");
        playListMap.put("vishwa Guru Tava", "http://www.geetganga.org/files/audio/vishwa_guru_tava.mp3");
        playListMap.put("Tarun Veer Desh Ke", "http://www.geetganga.org/files/audio/Track%2086.mp3");
        playListMap.put("p\u016br\u1e47a vijaya sa\u1e41kalpa ham\u0101r\u0101", "http://www.geetganga.org/files/audio/purna_vijay_sankalp_hamaraa.mp3");
        playListMap.put("Vasundhara Parivar Hamara", "http://www.geetganga.org/files/audio/Vasundhara%20Parivar%20Hamara.mp3");
        playListMap.put("aye mere watan ke logon", "http://www.geetganga.org/files/audio/aye_mere_watan_ke_logo.mp3");
        playListMap.put("Sare Jahan Se Acha", "http://www.geetganga.org/files/audio/Sare-Jahan-Se-Acha.mp3");
        playListMap.put("jahan daal daal par sone ki chidiya rafi", "http://www.geetganga.org/files/audio/jahan_daal_daal_par_sone_ki_chidiya_rafi.mp3");
        playListMap.put("kabuliwala aye mere pyare watan kabuliwala", "http://www.geetganga.org/files/audio/kabuliwala_aye_mere_pyare_watan-kabuliwala.mp3");
        playListMap.put("Honge kaamyaab hum honge kaamyaab", "http://www.geetganga.org/files/audio/Honge_kaamyaab_hum_honge_kaamyaab_0.mp3");
        playListMap.put("Chandan Hai Is Desh Ki Mati", "http://www.geetganga.org/files/audio/Chandan_Hai_Is_Desh_Ki_Mati.mp3");
        playListMap.put("Ho Jao taiyaar saathiyo","http://www.geetganga.org/files/audio/Ho_Jao_taiyaar_saathiyo_0.mp3");
        playListMap.put("Dharti ki shaan tu hai","http://www.geetganga.org/files/audio/Dharti_ki_shaan_tu_hai_0.mp3");
        playListMap.put("Janani janam bhumi swarga se mahaan_hai","http://www.geetganga.org/files/audio/Janani_janam_bhumi_swarga_se_mahaan_hai.mp3");
        playListMap.put("Bharat maa ke charan kamal me","http://www.geetganga.org/files/audio/Bharat_maa_ke_charan_kamal_me.mp3");
        playListMap.put("Jaya bharati jaye bharati","http://www.geetganga.org/files/audio/Jaya_bharati_jaye_bharati.mp3");
        // Keys are case-sensitive, so this title differs from the similar one near the top and
        // gets its own row, although both point at the same URL.
        playListMap.put("Utho jawan desh ki vasundhara pukarti","http://www.geetganga.org/files/audio/Utho_jawan_desh_ki_vasundhara_pukarti.mp3");
        playListMap.put("hum kare rashtra aradhan","http://www.geetganga.org/files/audio/hum_kare_rashtra_aradhan.mp3");
        playListMap.put("Hey janma bhoomi bharat key karma bhumi bharat","http://www.geetganga.org/files/audio/Hey_janma_bhoomi_bharat_key_karma_bhumi_bharat.mp3");
        playListMap.put("Taqat Wattan Ki","http://www.geetganga.org/files/audio/Taqat-Wattan-Ki.mp3");
        playListMap.put("Le chale hum rashtra nauka","http://www.geetganga.org/files/audio/Le_chale_hum_rashtra_nauka.mp3");
        playListMap.put("rashtra ki jay chetna kaa vande mataram","http://www.geetganga.org/files/audio/rashtra_ki_jay_chetna_kaa_vande_mataram.mp3");
        playListMap.put("Yeh matru bhumi meri yeh pitra bhumi meri","http://www.geetganga.org/files/audio/Yeh_matru_bhumi_meri_yeh_pitra_bhumi_meri.mp3");
        playListMap.put("ManasaSatatam","http://www.geetganga.org/files/audio/ManasaSatatam.mp3");
        playListMap.put("Bhagvati Bharat Mata","http://www.geetganga.org/files/audio/Bhagvati-Bharat-Mata.mp3");
        playListMap.put("mati-amar","http://www.geetganga.org/files/audio/Mati%20Amar.mp3");
        playListMap.put("Yalla Bheda Martu","http://www.geetganga.org/files/audio/Yalla-Bheda-Martu-.mp3");


        // The adapter gets an array copy of the keys in map order, so row i shows the i-th title;
        // a later change to the map would not reach the list unless a new adapter were set.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_list_item_1, playListMap.keySet().toArray(new String[playListMap.size()]));
        setListAdapter(adapter);

    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {

        // This only checks that the system reports an active network, not that the audio server
        // can be reached.
        if(isInternetAvailable()) {
            // keySet and values iterate in the same insertion order as the adapter array, so one
            // index picks both the tapped title and its own URL; for example, position 0 gives
            // "Man mast fakiri dhari hai" together with the URL put for it.
            List<String> keys = new ArrayList<String>(playListMap.keySet());
            Intent intent = new Intent(this.getActivity(), GeetPlayerActivity.class);
            Bundle b = new Bundle();
            // GeetPlayerActivity reads the URL back under "pos" and the title under "songname", so
            // these keys must match the ones used there.
            b.putString("pos", new ArrayList<>(playListMap.values()).get(position)); // song URL
            b.putString("songname", keys.get(position)); // song title
            intent.putExtras(b);
            this.startActivity(intent);
        }else{
            // Snackbar.make starts from the tapped row view and walks up the view tree to find a
            // parent to show in.
            Snackbar.make(v, "Please check internet connection", Snackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * Callback for interaction events from this fragment.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * This calls getActivity(), so it must only run while the fragment is attached. It returns
     * true for any active network, whatever its type.
     */
    public boolean isInternetAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null;
    }
}
