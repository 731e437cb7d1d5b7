package com.caldetra.image.processing.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;


import com.caldetra.image.processing.models.NoiseDetectionModel;
import com.caldetra.image.processing.ui.activities.AddTallyBookActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The data-binding runtime driven through the app's own layouts and bindings: adapter_noise_detection, and the AddTallyBook screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataBindingTest {

    private final Application context = RuntimeEnvironment.getApplication();

    private static NoiseDetectionModel model(String score) {
        NoiseDetectionModel model = new NoiseDetectionModel();
        model.score = score;
        model.level = "quiet";
        model.describe = "library";
        model.color = "#00FF00";
        return model;
    }

    private static String text(AdapterNoiseDetectionBinding binding, int slot) {
        return ((TextView) ((LinearLayout) binding.getRoot()).getChildAt(slot)).getText().toString();
    }

    @Test
    public void inflatedBindingShowsEachNewModelAfterTheRebind() {
        AdapterNoiseDetectionBinding binding = AdapterNoiseDetectionBinding.inflate(LayoutInflater.from(context));
        assertTrue(binding instanceof AdapterNoiseDetectionBindingImpl);

        binding.setModel(model("42 dB"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("42 dB", binding.scoreText.getText().toString());
        assertEquals("quiet", text(binding, 1));

        binding.setModel(model("85 dB"));
        assertEquals("42 dB", binding.scoreText.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("85 dB", binding.scoreText.getText().toString());
    }

    @Test
    public void observedFieldsOfAScreenReachItsViewsAndEditsComeBack() {
        AddTallyBookActivity activity = Robolectric.buildActivity(AddTallyBookActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        ActivityAddTallyBookBinding binding = DataBindingUtil.bind(content.getChildAt(0));
        assertEquals(activity, binding.getActivity());

        activity.money.set("12.5");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("12.5", binding.amountInput.getText().toString());

        binding.amountInput.setText("30");
        assertEquals("30", activity.money.get());
    }

    @Test
    public void rebindWaitsUntilTheLifecycleOwnerStarts() {
        AdapterNoiseDetectionBinding binding = AdapterNoiseDetectionBinding.inflate(LayoutInflater.from(context));
        binding.setModel(model("40 dB"));
        shadowOf(Looper.getMainLooper()).idle();
        LifecycleOwner owner = new LifecycleOwner() {
            final LifecycleRegistry registry = new LifecycleRegistry(this);

            @Override
            public Lifecycle getLifecycle() {
                return registry;
            }
        };
        LifecycleRegistry registry = (LifecycleRegistry) owner.getLifecycle();
        registry.setCurrentState(Lifecycle.State.CREATED);
        binding.setLifecycleOwner(owner);

        binding.setModel(model("60 dB"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("40 dB", binding.scoreText.getText().toString());

        registry.setCurrentState(Lifecycle.State.STARTED);
        assertEquals("60 dB", binding.scoreText.getText().toString());
    }

    @Test
    public void rootWithoutTheLayoutTagIsRefused() {
        LinearLayout untagged = new LinearLayout(context);
        RuntimeException noTag = assertThrows(RuntimeException.class, () -> AdapterNoiseDetectionBinding.bind(untagged));
        assertEquals("view must have a tag", noTag.getMessage());

        LinearLayout otherLayout = new LinearLayout(context);
        otherLayout.setTag("layout/adapter_clean_0");
        assertThrows(IllegalArgumentException.class, () -> AdapterNoiseDetectionBinding.bind(otherLayout));
    }

    @Test
    public void layoutNoMapperKnowsGivesNoBinding() {
        assertNull(DataBindingUtil.inflate(LayoutInflater.from(context), android.R.layout.simple_list_item_1, null, false));
    }
}
