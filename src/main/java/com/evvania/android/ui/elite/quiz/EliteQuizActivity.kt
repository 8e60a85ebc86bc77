/*
 * Shows a quiz as a two-column grid of Groupie sections, one per question group, filled from
 * LiveData exposed by EliteQuizViewModel. onCreate adds the sections to the adapter empty and in a
 * fixed order, attaches the grid, then creates the view model and registers observers that replace
 * each section's items whenever new data is emitted. Every answer, birthday and comment edit made
 * in an item is passed back to the view model. The view model also drives which section to scroll
 * to, the submit button's label and loading state, and navigation to the next screen.
 */
package com.evvania.android.ui.elite.quiz

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.googleanalytics.AnalyticsScreen
import com.evvania.android.databinding.ActivityEliteQuizBinding
import com.evvania.android.deeplink.AccessValidator
import com.evvania.android.deeplink.ScreenRouter
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.ui.base.SecondaryActivity
import com.evvania.android.ui.elite.quiz.widget.EliteQuizAnswerItem
import com.evvania.android.ui.elite.quiz.widget.EliteQuizBirthdayItem
import com.evvania.android.ui.elite.quiz.widget.EliteQuizCommentItem
import com.evvania.android.ui.elite.quiz.widget.EliteQuizDropDownItem
import com.evvania.android.ui.elite.quiz.widget.EliteQuizItemClickListener
import com.evvania.android.ui.elite.quiz.widget.EliteQuizSectionHeader
import com.evvania.android.ui.elite.quiz.widget.EliteQuizSingleChoiceItem
import com.evvania.android.ui.elite.quiz.widget.EliteQuizSizeSectionHeader
import com.evvania.android.ui.product.sizeguide.SizeGuideBottomSheet
import com.evvania.android.util.EvvaNia
import com.evvania.android.util.ColorUtils
import com.evvania.android.util.ResourceUtils
import com.evvania.android.util.activity.setupToolbar
import com.evvania.android.widget.recyclerview.InsetItemDecoration
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import com.evvania.android.R

class EliteQuizActivity : SecondaryActivity() {

    private lateinit var binding: ActivityEliteQuizBinding

    /**
     * Read in setupViewModel, which onCreate calls after the inject call; reading this lateinit
     * before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var repositoryFactory: RepositoryFactory

    /**
     * One adapter holds all nine sections; setupAdapter sets its span count and setupRecyclerView
     * hands that count to the grid.
     */
    private val groupAdapter = GroupAdapter<GroupieViewHolder>()

    /**
     * The sections start empty and are added to the adapter once, so their order in the list never
     * changes and observers only swap their contents.
     */
    private val sizesSection = Section()
    private val braPaddingSection = Section()
    private val pantyCoverageSection = Section()
    private val colorsToAvoidSection = Section()
    private val themesSection = Section()
    private val interestedCategoriesSection = Section()
    private val budgetsSection = Section()
    private val birthDateSection = Section()
    private val commentSection = Section()

    private lateinit var viewModel: EliteQuizViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as EvvaNia).appComponent.inject(this)

        binding = ActivityEliteQuizBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // setupAdapter must run before setupRecyclerView, because the grid layout manager is built
        // from groupAdapter.spanCount, which setupAdapter sets.
        setupAdapter()
        setupRecyclerView()
        // Observers are registered only after the adapter is attached, so the first emissions
        // update sections that are already part of the visible list.
        setupViewModel()

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setupToolbar(toolbar, getString(R.string.title_activity_elite_quiz))

        setupSubmitButton()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen from another one tracks the screen
        // again.
        AnalyticsTracker.getInstance().trackScreen(AnalyticsScreen.eliteQuiz())
    }

    private fun setupAdapter() {
        // Two columns; each item's span, reported through the adapter's spanSizeLookup, decides
        // whether it takes one column or the full row.
        groupAdapter.spanCount = 2

        groupAdapter.add(sizesSection)
        groupAdapter.add(braPaddingSection)
        groupAdapter.add(pantyCoverageSection)
        groupAdapter.add(colorsToAvoidSection)
        groupAdapter.add(themesSection)
        groupAdapter.add(interestedCategoriesSection)
        groupAdapter.add(budgetsSection)
        groupAdapter.add(birthDateSection)
        groupAdapter.add(commentSection)
    }

    private fun setupRecyclerView() {
        val layoutManager = GridLayoutManager(this, groupAdapter.spanCount)
        // Without this lookup every item would take one column, and headers would not stretch
        // across the full row.
        layoutManager.spanSizeLookup = groupAdapter.spanSizeLookup

        val recyclerView = binding.recyclerView

        val insetItemDecoration = InsetItemDecoration(
            0,
            recyclerView.resources.getDimensionPixelSize(R.dimen.spacing_md)
        )
        recyclerView.addItemDecoration(insetItemDecoration)

        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = groupAdapter
        // With the animator removed, section updates from repeated emissions redraw items directly
        // instead of running change animations.
        recyclerView.itemAnimator = null
    }

    private fun setupViewModel() {
        val factory = EliteQuizViewModelFactory(
            repositoryFactory,
            CustomerManager.getInstance(),
            AnalyticsTracker.getInstance()
        )

        // ViewModelProvider keeps the instance in the activity's ViewModelStore, so after a
        // configuration change the existing view model is returned and the factory is not used
        // again.
        viewModel = ViewModelProvider(this, factory).get(EliteQuizViewModel::class.java)

        observeQuizSizes()
        observeQuizBraPadding()
        observeQuizPantyCoverage()
        observeQuizColorsToAvoid()
        observeQuizThemes()
        observeQuizInterestedCategories()
        observeQuizBudgets()
        observeQuizBirthday()
        observeQuizComment()
        observeSectionRequiringAnswer()
        observeSubmitButtonLabel()
        observeLoading()
        observeNextScreen()
    }

    private fun observeQuizSizes() {
        // The header is set once, outside the observer, so the size guide link is shown even
        // before any sizes are emitted.
        sizesSection.setHeader(EliteQuizSizeSectionHeader(object : EliteQuizSizeSectionHeader.ItemClickListener {
            override fun onSizeGuideClicked() {
                SizeGuideBottomSheet.show(this@EliteQuizActivity)
            }
        }))
        // Each emission replaces the section's whole item list with one drop-down item per size
        // question; Groupie's update compares the old and new items to decide what to redraw.
        viewModel.quizSizes.observe(this, Observer { quizSizes ->
            sizesSection.update(quizSizes.map {
                EliteQuizDropDownItem(it, object : EliteQuizItemClickListener {
                    override fun onQuestionAnswered(questionCode: String, answer: String) {
                        viewModel.onQuestionAnswered(questionCode, answer)
                    }
                })
            })
        })
    }

    private fun observeQuizBraPadding() {
        viewModel.braPadding.observe(this, Observer { braPaddingQuestion ->
            braPaddingSection.setHeader(
                EliteQuizSectionHeader(
                    braPaddingQuestion.code.hashCode().toLong(),
                    braPaddingQuestion.title,
                    braPaddingQuestion.subtitle,
                    braPaddingQuestion.requiresAnswer()
                )
            )

            // One selectable item per answer; all of them report through the same listener, which
            // forwards the question code and chosen answer.
            braPaddingSection.update(braPaddingQuestion.answers.map {
                EliteQuizAnswerItem(braPaddingQuestion, it, listener = object : EliteQuizItemClickListener {
                    override fun onQuestionAnswered(questionCode: String, answer: String) {
                        viewModel.onQuestionAnswered(questionCode, answer)
                    }
                })
            })
        })
    }

    private fun observeQuizPantyCoverage() {
        // Follows the same header and answer-item pattern as the bra padding section.
        viewModel.pantyCoverage.observe(this, Observer { pantyCoverageQuestion ->
            pantyCoverageSection.setHeader(
                EliteQuizSectionHeader(
                    pantyCoverageQuestion.code.hashCode().toLong(),
                    pantyCoverageQuestion.title,
                    pantyCoverageQuestion.subtitle,
                    pantyCoverageQuestion.requiresAnswer()
                )
            )

            pantyCoverageSection.update(pantyCoverageQuestion.answers.map {
                EliteQuizAnswerItem(pantyCoverageQuestion, it, listener = object : EliteQuizItemClickListener {
                    override fun onQuestionAnswered(questionCode: String, answer: String) {
                        viewModel.onQuestionAnswered(questionCode, answer)
                    }
                })
            })
        })
    }

    private fun observeQuizColorsToAvoid() {
        viewModel.colorsToAvoid.observe(this, Observer { colorsToAvoidQuestion ->
            colorsToAvoidSection.setHeader(
                (EliteQuizSectionHeader(
                    colorsToAvoidQuestion.code.hashCode().toLong(),
                    colorsToAvoidQuestion.title,
                    colorsToAvoidQuestion.subtitle,
                    colorsToAvoidQuestion.requiresAnswer()
                ))
            )

            // Unlike the other answer sections, checked answers here show a cancel icon tinted
            // with the theme's error color.
            colorsToAvoidSection.update(colorsToAvoidQuestion.answers.map {
                EliteQuizAnswerItem(
                    colorsToAvoidQuestion,
                    it,
                    checkedIconRes = R.drawable.ic_cancel_circle,
                    checkedIconTintColor = ColorUtils.themeColor(this, R.attr.colorError),
                    listener = object : EliteQuizItemClickListener {
                        override fun onQuestionAnswered(questionCode: String, answer: String) {
                            viewModel.onQuestionAnswered(questionCode, answer)
                        }
                    }
                )
            })
        })
    }

    private fun observeQuizThemes() {
        viewModel.themes.observe(this, Observer { themesQuestions ->
            themesSection.setHeader(
                EliteQuizSectionHeader(
                    ResourceUtils.generateId().toLong(),
                    getString(R.string.elite_quiz_theme_section_title),
                    getString(R.string.elite_quiz_theme_section_subtitle)
                )
            )

            // One single-choice item per theme question.
            themesSection.update(themesQuestions.map {
                EliteQuizSingleChoiceItem(it, object : EliteQuizItemClickListener {
                    override fun onQuestionAnswered(questionCode: String, answer: String) {
                        viewModel.onQuestionAnswered(questionCode, answer)
                    }
                })
            })
        })
    }

    private fun observeQuizInterestedCategories() {
        viewModel.interestedCategories.observe(this, Observer { interestedCategories ->
            interestedCategoriesSection.setHeader(
                (EliteQuizSectionHeader(
                    interestedCategories.code.hashCode().toLong(),
                    interestedCategories.title,
                    interestedCategories.subtitle,
                    interestedCategories.requiresAnswer()
                ))
            )

            interestedCategoriesSection.update(interestedCategories.answers.map {
                EliteQuizAnswerItem(
                    interestedCategories,
                    it,
                    listener = object : EliteQuizItemClickListener {
                        override fun onQuestionAnswered(questionCode: String, answer: String) {
                            viewModel.onQuestionAnswered(questionCode, answer)
                        }
                    }
                )
            })
        })
    }

    private fun observeQuizBudgets() {
        // The header is fixed text, so it is set once before observing, and emissions only replace
        // the drop-down items below it.
        budgetsSection.setHeader(
            (EliteQuizSectionHeader(
                ResourceUtils.generateId().toLong(),
                getString(R.string.elite_quiz_budgets_section_title)
            ))
        )

        viewModel.budgets.observe(this, Observer { budgetQuestions ->
            budgetsSection.update(budgetQuestions.map {
                EliteQuizDropDownItem(it, object : EliteQuizItemClickListener {
                    override fun onQuestionAnswered(questionCode: String, answer: String) {
                        viewModel.onQuestionAnswered(questionCode, answer)
                    }
                })
            })
        })
    }

    private fun observeQuizBirthday() {
        viewModel.birthDate.observe(this@EliteQuizActivity, Observer {
            // The single birthday value is wrapped in a one-element list so that Section.update
            // can replace the section's only item.
            birthDateSection.update(
                listOf(it).map { eliteQuizBirthday ->
                    EliteQuizBirthdayItem(eliteQuizBirthday, object : EliteQuizBirthdayItem.EliteQuizBirthDateItemListener {
                        override fun onUpdateBirthday(updatedBirthday: String) {
                            // Birthday edits go through their own view model callback rather than
                            // onQuestionAnswered.
                            viewModel.onBirthdayUpdate(updatedBirthday)
                        }
                    })
                }
            )
        })
    }

    private fun observeQuizComment() {
        viewModel.comment.observe(this@EliteQuizActivity, Observer {
            // Same one-item wrapping as the birthday section; text edits are forwarded through
            // onCommentUpdate.
            commentSection.update(
                listOf(it).map { eliteQuizComment ->
                    EliteQuizCommentItem(eliteQuizComment, object : EliteQuizCommentItem.EliteQuizCommentItemListener {
                        override fun onUpdateComment(updatedComment: String) {
                            viewModel.onCommentUpdate(updatedComment)
                        }
                    })
                }
            )
        })
    }

    private fun observeSectionRequiringAnswer() {
        viewModel.sectionRequiringAnswer.observe(this, Observer { quizSection ->
            val adapterPosition = when (quizSection) {
                QuizSection.SIZES -> groupAdapter.getAdapterPosition(sizesSection)
                QuizSection.BRA_PADDING -> groupAdapter.getAdapterPosition(braPaddingSection)
                QuizSection.PANTY_COVERAGE -> groupAdapter.getAdapterPosition(pantyCoverageSection)
            }

            // Scroll so the unanswered section lands at the top of the list
            val smoothScroller = object : LinearSmoothScroller(this) {
                // SNAP_TO_START aligns the top of the target item with the top of the list; the
                // default would scroll only until the item becomes visible.
                override fun getVerticalSnapPreference(): Int {
                    return SNAP_TO_START
                }
            }
            smoothScroller.targetPosition = adapterPosition
            // Nothing happens if no layout manager is attached yet.
            binding.recyclerView.layoutManager?.startSmoothScroll(smoothScroller)
        })
    }

    private fun observeLoading() {
        viewModel.loading.observe(this, Observer { loading ->
            binding.submitButton.setLoading(loading)
        })
    }

    private fun observeNextScreen() {
        viewModel.nextScreen.observe(this, Observer { screen ->
            val router = ScreenRouter(AccessValidator(CustomerManager.getInstance().customer))
            router.navigateToScreen(this, screen)
        })
    }

    private fun observeSubmitButtonLabel() {
        viewModel.submitButtonLabel.observe(this, Observer { label ->
            binding.submitButton.text = label
        })
    }

    private fun setupSubmitButton() {
        binding.submitButton.setOnClickListener {
            // The click only notifies the view model; any outcome, such as a scroll to an
            // unanswered section, a loading state or navigation, comes back through the observers
            // registered above.
            viewModel.onSubmitButtonClicked()
        }
    }
}
