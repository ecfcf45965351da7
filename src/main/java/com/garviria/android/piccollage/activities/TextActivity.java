/*
 * Edits a text item for the collage. A preview shows the current text, colour, font and outline,
 * and a picker area shows one of three fragments. The TextModel is the source of truth, and its
 * change callback redraws the preview. Picks arrive as events on the EventBus while the screen is
 * resumed; each pick updates the model and the pickerArgs bundle, so a picker opened later shows
 * the current choice. A new screen opens the edit dialog with finishAfterEdit set, and the
 * dialog's listeners read textInput and this flag. Done returns the model as "text_model".
 */
package com.garviria.android.piccollage.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.garviria.android.piccollage.controller.EventBus;
import com.garviria.android.piccollage.model.TextModel;
import com.garviria.android.piccollage.model.gson.ColorOption;
import com.garviria.android.piccollage.model.gson.Font;
import com.garviria.android.piccollage.view.FontManager;
import com.garviria.picsearch.google.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.otto.Subscribe;

import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.List;

/**
 * Writes a text for the collage and picks its colour, font and outline; the result is the
 * "text_model". A new text starts with the edit dialog, and leaving that dialog ends the screen.
 */
public class TextActivity extends BaseFragmentActivity {
    EditText textInput;
    String defaultText;
    TextModel textModel;
    boolean finishAfterEdit;
    private TextView preview;
    /**
     * Holds the current colour, font and outline values. Each picker receives a copy of this
     * bundle as its arguments.
     */
    private final Bundle pickerArgs = new Bundle();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        defaultText = getString(R.string.text_hint);
        // The hint string is both the default text and the model's starting text.
        textModel = new TextModel(defaultText);
        textModel.setOnChange(new Runnable() {
            @Override
            public void run() {
                refresh();
            }
        });
        // The pickers are seeded from the model before any picker is shown.
        pickerArgs.putInt("text_color", textModel.getColor());
        pickerArgs.putString("text_font", textModel.getFontName());
        pickerArgs.putBoolean("text_outline_color", textModel.hasOutline());
        preview = (TextView) findViewById(R.id.text_preview);
        preview.setOnClickListener(new TextActivityClickListener(this));
        tab(R.id.tab_color, ColorPickerFragment.class);
        tab(R.id.tab_font, FontPickerFragment.class);
        tab(R.id.tab_style, FontStyleFragment.class);
        findViewById(R.id.text_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(Activity.RESULT_OK, new Intent().putExtra("text_model", textModel));
                finish();
            }
        });
        // The preview is drawn once here, because the change callback only fires on later changes.
        refresh();
        showPicker(ColorPickerFragment.class);
        // The flag is set before the dialog opens, so its listeners see it on their first use.
        finishAfterEdit = true;
        showEditDialog();
    }

    private void tab(int button, final Class<? extends Fragment> picker) {
        findViewById(button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPicker(picker);
            }
        });
    }

    private void showPicker(Class<? extends Fragment> picker) {
        // The bundle is copied so each fragment keeps a snapshot. Later picks do not change the
        // arguments of a fragment already shown. The replace keeps a single picker in the
        // container.
        Fragment fragment = Fragment.instantiate(this, picker.getName(), new Bundle(pickerArgs));
        getSupportFragmentManager().beginTransaction().replace(R.id.text_picker, fragment).commit();
    }

    void showEditDialog() {
        // A new input is made for each dialog, and the field always points to the latest one for
        // the dialog and focus listeners.
        textInput = new EditText(this);
        textInput.setText(textModel.getString());
        textInput.setOnFocusChangeListener(new TextFocusChangeListener(this));
        new AlertDialog.Builder(this)
                .setTitle(R.string.text)
                .setView(textInput)
                .setPositiveButton(android.R.string.ok, new TextSaveDialogListener(this))
                .setNegativeButton(android.R.string.cancel, new TextFinishDialogListener(this))
                .show();
        textInput.requestFocus();
    }

    private void refresh() {
        preview.setText(textModel.getString());
        preview.setTextColor(textModel.getColor());
        Typeface typeface = FontManager.getTypeface(this, textModel.getFontName());
        // The default typeface is used when FontManager returns no typeface for the current font
        // name.
        preview.setTypeface(typeface != null ? typeface : Typeface.DEFAULT);
        // The outline is drawn as a zero-offset shadow with radius 6. A radius of 0 removes it.
        preview.setShadowLayer(textModel.hasOutline() ? 6 : 0, 0, 0, textModel.getOutlineColor());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The activity receives pick events only while resumed, and unregisters in onPause.
        EventBus.getInstance().register(this);
    }

    @Override
    protected void onPause() {
        EventBus.getInstance().unregister(this);
        super.onPause();
    }

    @Subscribe
    public void onColorSelected(ColorSelectedEvent event) {
        textModel.setColor(event.getColorOption().getColor());
        // The pick is written to pickerArgs as well, so reopening this tab checks the same colour.
        pickerArgs.putInt("text_color", textModel.getColor());
    }

    @Subscribe
    public void onFontSelected(FontSelectedEvent event) {
        textModel.setFontName(event.getFontName());
        pickerArgs.putString("text_font", textModel.getFontName());
    }

    @Subscribe
    public void onOutlineToggled(OutlineToggledEvent event) {
        textModel.setOutline(event.getOutlineEnabled());
        pickerArgs.putBoolean("text_outline_color", textModel.hasOutline());
    }

    static <T> List<T> readList(Activity activity, int rawResource, Type type) {
        // Parses the raw resource's JSON into a list of the given element type, e.g. a List of
        // ColorOption.
        return new Gson().fromJson(new InputStreamReader(activity.getResources().openRawResource(rawResource)), type);
    }

    /** The text colours, the "text_color" argument picked. */
    public static class ColorPickerFragment extends Fragment {
        ColorOptionAdapter colorAdapter;
        ColorOption selectedColorOption;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            GridView grid = (GridView) inflater.inflate(R.layout.fragment_picker_font_color, container, false);
            List<ColorOption> colors = readList(getActivity(), R.raw.color_picker, new TypeToken<List<ColorOption>>() {}.getType());
            colorAdapter = new ColorOptionAdapter(getActivity(), R.layout.list_item_color_option, colors);
            grid.setAdapter(colorAdapter);
            grid.setOnItemClickListener(new ColorPickerItemClickListener(this));
            // Every entry equal to the current colour is checked. If several match, the last one
            // becomes selectedColorOption; if none match, nothing is checked and
            // selectedColorOption stays null.
            for (int i = 0; i < colors.size(); i++) {
                if (colors.get(i).getColor() == getArguments().getInt("text_color")) {
                    selectedColorOption = colors.get(i);
                    grid.setItemChecked(i, true);
                }
            }
            return grid;
        }
    }

    /** The text fonts, the "text_font" argument picked. */
    public static class FontPickerFragment extends Fragment {
        FontAdapter fontAdapter;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            ListView list = (ListView) inflater.inflate(R.layout.fragment_picker_typeface, container, false);
            List<Font> fonts = readList(getActivity(), R.raw.font_list, new TypeToken<List<Font>>() {}.getType());
            fontAdapter = new FontAdapter(getActivity(), R.layout.text_font_list_item, fonts);
            list.setAdapter(fontAdapter);
            list.setOnItemClickListener(new FontPickerItemClickListener(this));
            int picked = fontAdapter.indexOfFontName(getArguments().getString("text_font"));
            // A negative index means the font is not in the list, and then no row is checked.
            if (picked >= 0) list.setItemChecked(picked, true);
            return list;
        }
    }

    /** The text outline, on or off as the "text_outline_color" argument says. */
    public static class FontStyleFragment extends Fragment {
        CheckedTextView outlineCheckbox;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            outlineCheckbox = (CheckedTextView) inflater.inflate(R.layout.fragment_picker_font_style, container, false);
            // A missing "text_outline_color" argument reads as false, so the outline starts off.
            outlineCheckbox.setChecked(getArguments().getBoolean("text_outline_color"));
            outlineCheckbox.setOnClickListener(new OutlineToggleClickListener(this));
            return outlineCheckbox;
        }
    }
}
